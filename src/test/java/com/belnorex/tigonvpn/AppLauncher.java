/*
 * Runs the app headless from a main method: JUnitCore runs the one test, which starts the splash,
 * follows its intent into MainActivity, taps the servers button and polls up to a minute until a
 * toast appears or the sheet's list is visible. Each screen is printed as a tree of visible views
 * with ids and texts and saved as a PNG under target/screenshots, drawn through the native
 * graphics mode. The exit status is 0 only on success.
 */
package com.belnorex.tigonvpn;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.belnorex.tigonvpn.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start (not a test: surefire skips the name). Launches SplashActivity under Robolectric,
 * opens the server list, waits until the sheet settles and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(AppLauncher.class);
        // Failures print as stack traces to stderr so a calling shell sees why the exit status is
        // 1.
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes after starting MainActivity, so its recorded intent builds the main
        // screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Runs queued main-thread work before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        show("main", main.getWindow().getDecorView());

        main.findViewById(R.id.btnServers).performClick();
        DialogFragment sheet = null;
        // Fetching and testing run on real threads, so the loop sleeps between idles; after 60 s
        // it stops waiting and shows whatever is there.
        long deadline = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // The last fragment the manager holds is taken as the sheet, and the cast requires it
            // to be a DialogFragment.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                sheet = (DialogFragment) f;
            }
            // A toast or a visible list ends the wait.
            if (ShadowToast.getLatestToast() != null
                    || sheet.requireView().findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE) {
                break;
            }
            Thread.sleep(50);
        }
        // One more idle lets pending layout and binding finish before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        show("sheet", sheet.getDialog().getWindow().getDecorView());
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void show(String name, View root) throws Exception {
        System.out.println("=== " + name);
        dump(root, "");
        // The bitmap takes the root's laid-out size, so the root must be measured to a nonzero
        // width and height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots", name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    static void dump(View v, String indent) {
        // Views that are not visible are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                // An id with no resource entry prints as hex instead.
                id = " #0x" + Integer.toHexString(v.getId());
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Views with neither id nor text are not printed, but their children still are, indented
        // one level deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + v.getClass().getSimpleName() + id + text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
