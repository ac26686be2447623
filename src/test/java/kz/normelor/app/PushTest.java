/*
 * Feeds messaging intents to PushService and inspects the notifications that the shadow
 * NotificationManager holds. Data keys title, body and url are read directly, and gcm.n. keys act
 * as the notification part that fills gaps. The last test follows the push token after a true
 * answer from the page: it becomes the lbpt cookie and is posted to /app/push-token, then a false
 * answer resets the registered flag.
 */
package kz.normelor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import app.updater.WebValueCallback;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Extras come as key, value pairs. Notifications accumulate within one test, so the returned
     * list includes earlier pushes.
     */
    private List<Notification> push(String... extras) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        Robolectric.buildService(PushService.class, intent).create().startCommand(0, 1);
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void dataMessagePostsNotificationOpeningItsUrl() {
        push("google.message_id", "m1", "title", "Запись", "body", "Подтверждена", "url", "/master/bookings");
        // Sending the same message id twice leaves one notification.
        List<Notification> posted = push("google.message_id", "m1", "title", "Запись", "body", "Подтверждена", "url", "/master/bookings");
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("lb_alerts", n.getChannelId());
        assertEquals(0x7f080076, n.getSmallIcon().getResId());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.lb_primary), n.color);
        assertEquals("Подтверждена", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fed to routeFor, the saved content intent turns the relative url into a full site URL.
        assertEquals("https://velora.example/master/bookings", activity.routeFor(open));
    }

    @Test
    public void notificationPartFillsMissingTitleAndBody() {
        Notification n = push("gcm.n.e", "1", "gcm.n.body", "Новое сообщение").get(0);
        // With no title in either part, the title falls back to Velora.
        assertEquals("Velora", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Новое сообщение", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Size minus one equals 1 only if the second push added its own notification.
        assertEquals(1, push("gcm.n.e", "1", "gcm.n.title", "Салон", "gcm.n.body", "Ответ").size() - 1);
    }

    @Test
    public void messageWithoutBodyPostsNothing() {
        // A title alone, even in both parts, posts nothing: a body is required.
        assertTrue(push("title", "Запись", "gcm.n.e", "1", "gcm.n.title", "Салон").isEmpty());
    }

    @Test
    public void pushTokenBecomesCookieAndIsPostedOncePerRunOfTrueAnswers() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new WebValueCallback(activity, 0).onReceiveValue("true");
        ExecutorService executor = (ExecutorService) FirebaseMessaging.getInstance(null).fileIoExecutor;
        // The empty task is waited on so that token work queued earlier on the file-IO executor
        // has run. Idling then runs what it posted to the main thread.
        executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        String token = FirebaseMessaging.getInstance(null).blockingGetToken();
        assertTrue(CookieManager.getInstance().getCookie(activity.baseUrl).contains("lbpt=" + token));
        assertTrue(shadowOf(activity.web).getLastEvaluatedJavascript().contains("/app/push-token"));
        assertTrue(activity.pushRegistered);
        // A false answer clears pushRegistered, so the next true answer posts the token again.
        new WebValueCallback(activity, 0).onReceiveValue("false");
        assertFalse(activity.pushRegistered);
    }
}
