/*
 * Holds six assets passed to its constructor; in Google Mobile Ads, NativeAd and its Image are
 * abstract and only the SDK builds them.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/**
 * Stand-in for Google Mobile Ads' native ad (an ad service, not rebuilt here): its assets.
 */
public class NativeAd {
    private final String advertiser;
    private final String body;
    private final String callToAction;
    private final String headline;
    private final Image icon;
    private final MediaContent mediaContent;

    public NativeAd(String advertiser, String body, String callToAction, String headline, Image icon,
            MediaContent mediaContent) {
        this.advertiser = advertiser;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.icon = icon;
        this.mediaContent = mediaContent;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** An image asset of the ad. */
    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
