/* Stand-in for the support library's notification builder, over the framework's. */
package q;

import android.app.Notification;
import android.content.Context;
import android.app.PendingIntent;

public final class NotificationBuilder {
    private final Context context;
    private final String channelId;
    public final Notification notification = new Notification();
    public int color;
    public CharSequence title;
    public CharSequence text;
    public int priority;
    public String category;
    public int visibility;
    public PendingIntent contentIntent;
    private BigTextStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    /** At most 5120 characters. */
    public static CharSequence limit(String text) {
        return text != null && text.length() > 5120 ? text.substring(0, 5120) : text;
    }

    public void setStyle(BigTextStyle style) {
        this.style = style;
    }

    public void setAutoCancel(boolean autoCancel) {
        if (autoCancel) notification.flags |= Notification.FLAG_AUTO_CANCEL;
        else notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
    }

    public Notification build() {
        // The framework constructor that takes a channel id exists only from API 26, while the
        // support library's builder also builds notifications on older releases.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setColor(color)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(priority)
                .setCategory(category)
                .setVisibility(visibility)
                .setContentIntent(contentIntent)
                .setSound(notification.sound, notification.audioAttributes)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (style != null) builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        return builder.build();
    }
}
