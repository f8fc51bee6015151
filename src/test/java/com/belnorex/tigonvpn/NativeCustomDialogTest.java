/*
 * Checks the full native ad screen's countdown: started with no preloaded ad and a true dis extra,
 * it loads its own ad, ignores timer taps and back until five seconds of looper time pass, then
 * closes on either with STATUS_DONE. A failed load closes it at once with the same status.
 */
package com.belnorex.tigonvpn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.belnorex.tigonvpn.util.AdManager;
import com.belnorex.tigonvpn.util.NativeCustomDialog;
import com.google.android.gms.ads.AdLoader;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeCustomDialogTest {
    private static NativeCustomDialog start() {
        // Clearing the shared slot makes each dialog take the load path instead of using an ad
        // left by an earlier test.
        AdManager.mNativeAdFull = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativeCustomDialog.class).putExtra("dis", true);
        return Robolectric.buildActivity(NativeCustomDialog.class, intent).setup().get();
    }

    @Test
    public void loadedAdClosesOnlyAfterCountdown() {
        NativeCustomDialog dialog = start();
        assertEquals("Test ad", ((TextView) dialog.findViewById(R.id.ad_headline)).getText().toString());
        // The countdown shows 1 to 5, and taps or back during it must not finish the screen.
        assertTrue(dialog.timer.getText().toString().matches("Please Wait\\.\\.\\. [1-5]"));
        dialog.timer.performClick();
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());

        // Advancing the looper clock runs the countdown to its end without real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(dialog.getString(R.string.task_closing_tv) + " Skip Ads", dialog.timer.getText().toString());
        dialog.timer.performClick();
        assertTrue(dialog.isFinishing());
        // STATUS_DONE becomes the result the opener receives.
        assertEquals(NativeCustomDialog.STATUS_DONE, shadowOf(dialog).getResultCode());
    }

    @Test
    public void backAfterCountdownClosesWithStatusDone() {
        NativeCustomDialog dialog = start();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        dialog.onBackPressed();
        assertTrue(dialog.isFinishing());
        assertEquals(NativeCustomDialog.STATUS_DONE, shadowOf(dialog).getResultCode());
    }

    @Test
    public void failedLoadClosesAtOnceWithStatusDone() {
        // The static switch makes loads fail; the finally resets it so later tests load normally.
        AdLoader.failLoadsForTest = true;
        try {
            NativeCustomDialog dialog = start();
            assertTrue(dialog.isFinishing());
            assertEquals(NativeCustomDialog.STATUS_DONE, shadowOf(dialog).getResultCode());
        } finally {
            AdLoader.failLoadsForTest = false;
        }
    }
}
