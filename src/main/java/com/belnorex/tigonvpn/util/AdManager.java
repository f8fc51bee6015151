package com.belnorex.tigonvpn.util;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Holds the ad statically, so it outlives any one activity.
 */
public class AdManager {
    /**
     * The preloaded full native ad; NativeCustomDialog shows it once and clears it.
     */
    public static NativeAd mNativeAdFull;
}
