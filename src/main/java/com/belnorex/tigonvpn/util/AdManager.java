package com.belnorex.tigonvpn.util;

import e.e.b.b.a.c0.b_2;

public class AdManager {
    /**
     * The preloaded full native ad; NativeCustomDialog shows it once and clears it.
     */
    public static b_2 mNativeAdFull;
}
