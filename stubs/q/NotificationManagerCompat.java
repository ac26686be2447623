/* Stand-in for the support library's notification manager. */
package q;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerCompat {
    private final NotificationManager manager;

    public NotificationManagerCompat(Context context) {
        manager = context.getSystemService(NotificationManager.class);
    }

    /**
     * Posts straight to the system manager with no tag, where the support library sends
     * notifications marked for its side channel another way.
     */
    public void notify(int id, android.app.Notification notification) {
        manager.notify(null, id, notification);
    }
}
