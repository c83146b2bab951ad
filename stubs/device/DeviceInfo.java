// Stand-in for the consent SDK's device info: osType 1 unset, 2 unknown, 3 Android.
package device;

public class DeviceInfo {
    public int osType;
    public String model;
    public Integer apiLevel;
}
