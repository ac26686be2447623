/*
 * Checks how the main activity turns intents into page loads, saves its URL, reacts to a pull-down
 * and handles Back. Each routing case blanks the WebView, delivers an intent through onNewIntent,
 * and reads the last loaded URL from the shadow. Accepted targets are https pages on
 * velora.example and its www host. The auth deep link also needs a stored verifier.
 */
package kz.normelor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.updater.ActivityHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowWebView web = shadowOf(activity.web);

    /**
     * Loading about:blank first marks the start. If the URL still equals it after onNewIntent,
     * nothing was loaded, and the helper returns null.
     */
    private String routed(Intent intent) {
        activity.web.loadUrl("about:blank");
        activity.onNewIntent(intent);
        return web.getLastLoadedUrl().equals("about:blank") ? null : web.getLastLoadedUrl();
    }

    @Test
    public void authDeepLinkUsesStoredVerifierOnce() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("normelor://auth?t=abc"));
        // Without a stored authV verifier, the link loads nothing.
        assertNull(routed(link));
        activity.getSharedPreferences("lb", 0).edit().putString("authV", "xyz").apply();
        assertEquals("https://velora.example/auth/ticket?t=abc&v=xyz", routed(link));
        // Repeating the same link loads nothing, so the verifier serves one use only.
        assertNull(routed(link));
    }

    @Test
    public void urlExtraAndDataUriStayOnOwnHost() {
        assertEquals("https://velora.example/cab", routed(new Intent().putExtra("url", "/cab")));
        assertEquals("https://www.velora.example/me", routed(new Intent().putExtra("url", "https://www.velora.example/me")));
        // Another host, or a scheme other than https, is refused even with a matching path.
        assertNull(routed(new Intent().putExtra("url", "https://other.example/me")));
        assertNull(routed(new Intent().putExtra("url", "ftp://velora.example/me")));
        assertEquals("https://velora.example/salon?id=7",
                routed(new Intent(Intent.ACTION_VIEW, Uri.parse("https://velora.example/salon?id=7"))));
        assertNull(routed(new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/salon"))));
    }

    @Test
    public void savedStateKeepsUrl() {
        activity.web.loadUrl("https://velora.example/me");
        Bundle state = new Bundle();
        activity.onSaveInstanceState(state);
        assertEquals("https://velora.example/me", state.getString("url"));
    }

    private void pull() {
        long t = SystemClock.uptimeMillis();
        // Each row is an action and a y coordinate: press at 10, drag to 300, lift at 600. All
        // three are at x 100 with one timestamp, making a 590 px downward pull.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 600}}) {
            activity.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    @Test
    public void pullAtTopRefreshesPageOrLastOnlinePage() {
        // At 50 px down the page is not at its top, so the pull must not reload it.
        activity.web.scrollTo(0, 50);
        pull();
        assertEquals(0, web.getReloadInvocations());
        activity.web.scrollTo(0, 0);
        pull();
        assertEquals(1, web.getReloadInvocations());
        assertTrue(activity.refreshLayout.refreshing);

        activity.refreshLayout.setRefreshing(false);
        // While the offline page shows, a pull must load the stored lastUrl instead of reloading,
        // and clear the flag.
        activity.showingOffline = true;
        activity.getSharedPreferences("lb", 0).edit().putString("lastUrl", "https://velora.example/salon").apply();
        pull();
        assertEquals("https://velora.example/salon", web.getLastLoadedUrl());
        assertFalse(activity.showingOffline);
    }

    @Test
    public void backStepsThroughHistoryThenFinishes() {
        // Back goes through ActivityHolder: it steps back while there is history, and otherwise
        // the activity finishes.
        activity.getOnBackPressedDispatcher().addCallback(activity, new ActivityHolder(activity));
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
