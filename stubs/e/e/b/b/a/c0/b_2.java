package e.e.b.b.a.c0;

import android.graphics.drawable.Drawable;

import e.e.b.b.h.a.ba0;

/**
 * Stand-in for Google Mobile Ads' native ad (an ad service, not rebuilt here): its assets.
 */
public class b_2 {
    private final String advertiser;
    private final String body;
    private final String callToAction;
    private final String headline;
    private final ba0 icon;
    private final Drawable media;

    public b_2(String advertiser, String body, String callToAction, String headline, ba0 icon, Drawable media) {
        this.advertiser = advertiser;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.icon = icon;
        this.media = media;
    }

    public String a() {
        return advertiser;
    }

    public String b() {
        return body;
    }

    public String c() {
        return callToAction;
    }

    public String d() {
        return headline;
    }

    public ba0 e() {
        return icon;
    }

    public Drawable f() {
        return media;
    }
}
