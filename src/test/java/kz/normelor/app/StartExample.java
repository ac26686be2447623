/*
 * Runs the app once as a manual demo with no asserts, reading inputs from system properties and
 * printing results. It launches MainActivity with an optional link and url extra and prints the
 * first page's h2 heading. It then redelivers the intent to show its route, starts PushService
 * with the push.* values, and lists each notification.
 */
package kz.normelor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** Starts the app in Robolectric (see README); not part of the test command. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (System.getProperty("link") != null) intent.setData(Uri.parse(System.getProperty("link")));
        if (System.getProperty("url") != null) intent.putExtra("url", System.getProperty("url"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowWebView web = shadowOf(controller.get().web);
        // The dotall regex keeps only the text between the h2 tags; if there are none, the whole
        // HTML prints.
        System.out.println("launch loaded: " + web.getLastLoadDataWithBaseURL().data.replaceAll("(?s).*<h2>(.*)</h2>.*", "$1"));
        // Launch shows the local page, so the intent is delivered again to see which URL it routes
        // to.
        controller.newIntent(intent);
        System.out.println("intent loaded: " + web.getLastLoadedUrl());

        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (String key : new String[]{"title", "body", "url"}) {
            // Unset properties leave their key out of the push.
            if (System.getProperty("push." + key) != null) push.putExtra(key, System.getProperty("push." + key));
        }
        Robolectric.buildService(PushService.class, push).create().startCommand(0, 1);
        for (Notification n : shadowOf(controller.get().getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " -> "
                    + shadowOf(n.contentIntent).getSavedIntent().getStringExtra("url"));
        }
    }
}
