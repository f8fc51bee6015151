/*
 * Checks MyFirebaseMessagingService under Robolectric: a message arrives as a started-service
 * intent whose extras carry sender, type and url, and the test reads which activity the
 * application was asked to start. It also runs the service's worker through a WorkManager on a
 * single-thread executor and waits for the work to finish.
 */
package com.belnorex.tigonvpn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.belnorex.tigonvpn.util.MyFirebaseMessagingService;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private static void receive(String type, String url) {
        Intent message = new Intent().putExtra("from", "sender").putExtra("type", type).putExtra("url", url);
        // startCommand with flags 0 and start id 1 hands the intent to the created service.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void popMessageOpensItsUrlInBrowserOtherTypesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        receive("pop", "https://example.org/offer");
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.org/offer"), browser.getData());
        // A new-task flag is required when an activity is started from a context that is not an
        // activity.
        assertTrue((browser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        receive("news", "https://example.org/other");
        receive(null, "https://example.org/other");
        receive("pop", null);
        // Another type, a null type or a null url starts nothing, so no intent is left once the
        // first was consumed.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void workerSucceeds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager must be initialized once before getInstance.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        WorkManager workManager = WorkManager.getInstance(app);
        OneTimeWorkRequest request = OneTimeWorkRequest.from(MyFirebaseMessagingService.MyWorker.class);
        // This future completes once the request is enqueued, not when the work has run.
        workManager.enqueue(request).getResult().get();
        long deadline = System.currentTimeMillis() + 30_000;
        WorkInfo.State state;
        do {
            // The loop ends on any finished state or after 30 s.
            shadowOf(getMainLooper()).idle();
            state = workManager.getWorkInfoById(request.getId()).get().getState();
        } while (!state.isFinished() && System.currentTimeMillis() < deadline);
        assertEquals(WorkInfo.State.SUCCEEDED, state);
    }
}
