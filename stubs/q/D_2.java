/* Stand-in for the support library's notification manager. */
package q;

import android.app.NotificationManager;
import android.content.Context;

public final class D_2 {
    private final NotificationManager manager;

    public D_2(Context context) {
        manager = context.getSystemService(NotificationManager.class);
    }

    public void a(int id, android.app.Notification notification) {
        manager.notify(null, id, notification);
    }
}
