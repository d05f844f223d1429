package u;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * NotificationCompat under its short name, for the push notifications.
 */
public final class NotificationCompat {

    private NotificationCompat() {
    }

    /**
     * The builder whose small icon (r.icon), colour (n) and content intent (f) the callers set as
     * fields: a() builds with them. e = setContentTitle, d = setContentText, c = setAutoCancel.
     */
    public static class Builder extends androidx.core.app.NotificationCompat.Builder {

        public final Notification r = new Notification();
        public int n;
        public PendingIntent f;

        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        public Builder e(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        public Builder d(CharSequence text) {
            setContentText(text);
            return this;
        }

        public Builder c(boolean autoCancel) {
            setAutoCancel(autoCancel);
            return this;
        }

        public Notification a() {
            setSmallIcon(r.icon);
            setColor(n);
            setContentIntent(f);
            return build();
        }
    }
}
