/*
 * Keeps the process-wide application instance and one ApiService built from the api_url string
 * resource, both set in onCreate so later code reaches them through static fields, and loads full
 * native ads on request.
 */
package com.belnorex.tigonvpn;

import android.app.Application;

import com.belnorex.tigonvpn.util.AdsResponseListener;
import com.belnorex.tigonvpn.util.ApiService;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

public class AngApplication extends Application {
    private static AngApplication instance;
    public static ApiService apiService;

    public static AngApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        apiService = new ApiService(getString(R.string.api_url));
    }

    /**
     * Loads one full native ad and answers onLoaded with it, or onErrorLoaded when loading fails.
     */
    public void getNativeFullAf(AdsResponseListener listener) {
        // The callback maps the loader's two outcomes onto the listener, passing status 0 along
        // with the ad on success.
        AdLoader.load(new AdLoader.Callback() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                listener.onLoaded(0, ad);
            }

            @Override
            public void onAdFailedToLoad() {
                listener.onErrorLoaded();
            }
        });
    }
}
