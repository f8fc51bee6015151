package com.google.android.gms.ads;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for Google Mobile Ads' native ad loader (an ad service, not rebuilt here): hands back one
 * plain test ad on the main thread.
 */
public class AdLoader {
    public interface Callback {
        void onAdLoaded(NativeAd ad);

        void onAdFailedToLoad();
    }

    /** Set only by a test's own call, to make loads fail. */
    public static boolean failLoadsForTest;

    /**
     * Serves one fixed local ad; Google's AdLoader fetches ads over the network.
     */
    public static void load(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoadsForTest) {
                callback.onAdFailedToLoad();
            } else {
                callback.onAdLoaded(new NativeAd("Test advertiser", "A plain test ad.", "Install", "Test ad",
                        new NativeAd.Image(new ColorDrawable(0xFF1565C0)), () -> new ColorDrawable(0xFFF9A825)));
            }
        });
    }
}
