package e.e.b.b.h.a;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Google Mobile Ads' native ad image (an ad service, not rebuilt here).
 */
public class ba0 {
    public final Drawable b;

    public ba0(Drawable b) {
        this.b = b;
    }
}
