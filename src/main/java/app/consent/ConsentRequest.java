/*
 * A plain mutable holder for the request fields. The two collections start empty rather than null,
 * so callers can add to them directly; every other field starts null.
 */
package app.consent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.gms.internal.ads.ScreenInfo;

import device.DeviceInfo;
import sdk.SdkInfo;
import support.Triple;

/** The consent request body; null fields are left out. appInfo is (package, publisher, version). */
public final class ConsentRequest {
    public String appId;
    public DeviceInfo deviceInfo;
    public String languageCode;
    public Boolean underAgeOfConsent;
    public Map<String, String> storedInfos = new HashMap<>();
    public ScreenInfo screenInfo;
    public Triple appInfo;
    public SdkInfo sdkInfo;
    public List<DebugParam> debugParams = new ArrayList<>();
}
