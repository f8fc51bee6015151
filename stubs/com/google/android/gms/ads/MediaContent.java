package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Google Mobile Ads' media content (an ad service, not rebuilt here): its main image.
 */
public interface MediaContent {
    Drawable getMainImage();
}
