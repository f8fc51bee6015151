package e.e.d.u;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's message (a push service, not rebuilt here): the raw
 * extras, the data map (every non-null extra but "from" and the gcm./google. keys) and the notification.
 */
public class i0 {
    private static final String NOTIFICATION_BODY = "gcm.notification.body";

    public final Bundle a;

    public i0(Bundle a) {
        this.a = a;
    }

    public Map<String, String> p() {
        Map<String, String> data = new HashMap<>();
        for (String key : a.keySet()) {
            if (a.get(key) != null && !key.equals("from") && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, String.valueOf(a.get(key)));
            }
        }
        return data;
    }

    /** The notification, or null when the message has none. */
    public Notification s() {
        String body = a.getString(NOTIFICATION_BODY);
        return body == null ? null : new Notification(body);
    }

    public static class Notification {
        /** The body. */
        public final String a;

        Notification(String a) {
            this.a = a;
        }
    }
}
