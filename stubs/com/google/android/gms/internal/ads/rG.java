// Stand-in for Play services' loudness codec listener; keeps the framework's default update.
package com.google.android.gms.internal.ads;

import android.media.LoudnessCodecController;

public final class rG implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
}
