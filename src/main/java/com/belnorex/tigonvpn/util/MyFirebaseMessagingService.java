/*
 * Firebase Cloud Messaging service that reacts to incoming messages. A data message whose "type"
 * is "pop" and that carries a "url" opens that url with an ACTION_VIEW intent; other data messages
 * cause no action.
 */
package com.belnorex.tigonvpn.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String token) {
        sendRegistrationToServer(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        String from = remoteMessage.getFrom();

        if (remoteMessage.getData().size() > 0) {

            // A "pop" data message opens the given url in a browser
            switch (Objects.toString(remoteMessage.getData().get("type"), "")) {
                case "pop":
                    // Data without a "type" key matches no case; a pop without a "url" opens
                    // nothing.
                    if (remoteMessage.getData().get("url") == null) {
                        break;
                    }
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(remoteMessage.getData().get("url")));
                    // A service has no activity task of its own, and Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    break;
            }

        }

        if (remoteMessage.getNotification() != null) {
            String body = remoteMessage.getNotification().getBody();
        }
    }

    private void scheduleJob() {
    }

    private void handleNow() {
    }

    private void sendRegistrationToServer(String token) {
    }

    /**
     * WorkManager worker whose doWork reports success at once without doing any work.
     */
    public static class MyWorker extends Worker {

        public MyWorker(Context appContext, WorkerParameters workerParams) {
            super(appContext, workerParams);
        }

        @Override
        public ListenableWorker.Result doWork() {
            return ListenableWorker.Result.success();
        }
    }

}
