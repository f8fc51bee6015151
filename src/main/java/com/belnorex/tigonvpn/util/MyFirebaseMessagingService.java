package com.belnorex.tigonvpn.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.FirebaseMessagingService;

import e.e.d.u.i0;

import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String token) {
        sendRegistrationToServer(token);
    }

    @Override
    public void onMessageReceived(i0 remoteMessage) {

        // The sender is read but not used below.
        String from = remoteMessage.a.getString("from");

        // Only data-carrying messages are routed. A notification-only message skips straight to
        // the body check.
        if (remoteMessage.p().size() > 0) {

            // A "pop" data message opens the given url in a browser
            switch (Objects.toString(remoteMessage.p().get("type"), "")) {
                case "pop":
                    // Data without a "type" key matches no case; a pop without a "url" opens
                    // nothing.
                    if (remoteMessage.p().get("url") == null) {
                        break;
                    }
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse((String) remoteMessage.p().get("url")));
                    // NEW_TASK is required because the activity is started from a service, not
                    // from an activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    break;
            }

        }

        if (remoteMessage.s() != null) {
            String body = remoteMessage.s().a;
        }
    }

    private void scheduleJob() {
    }

    private void handleNow() {
    }

    private void sendRegistrationToServer(String token) {
    }

    public static class MyWorker extends Worker {

        public MyWorker(Context appContext, WorkerParameters workerParams) {
            super(appContext, workerParams);
        }

        /**
         * Reports a result at once without doing any work.
         */
        @Override
        public ListenableWorker.Result doWork() {
            return new ListenableWorker.Result.Success();
        }
    }

}
