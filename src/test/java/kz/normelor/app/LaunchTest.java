/*
 * Builds the main activity under Robolectric and checks what launch sets up with the test build's
 * signing. The WebView's parent must be the refresh layout, whose first color is the primary
 * color. The lb_alerts notification channel must exist. The page shown must be local HTML, loaded
 * with a base URL and carrying the warning text, with no WebViewClient attached.
 */
package kz.normelor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsWarningPageForThisBuildsSignature() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = activity.web;
        assertSame(activity.refreshLayout, web.getParent());
        assertEquals(activity.getColor(R.color.lb_primary), activity.refreshLayout.colors[0]);
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("lb_alerts"));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("изменённая копия"));
        assertNull(shadowOf(web).getWebViewClient());
    }
}
