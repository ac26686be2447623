/*
 * Robolectric tests for MainActivity's web-page glue: AppWebViewClient's handling of finished
 * pages, load errors and link clicks, FileChooserClient, and TouchTapListener. No page script ever
 * runs. finish() hands onPageFinished a stub WebView that collects every callback given to
 * evaluateJavascript, and tests answer those callbacks with JSON values by hand, picking each one
 * by its position in the list. Offline behaviour is checked through the snapshot files that
 * OfflinePages names, either read back after a snapshot callback or planted before a failed load.
 */
package app.updater;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.Window;
import android.webkit.*;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kz.normelor.app.MainActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import s1.FloatHolder;
import s1.LongHolder;

@RunWith(RobolectricTestRunner.class)
public class PageTest {
    /**
     * Stands as the app's site in these tests: lastUrl, error pages and external links are all
     * compared against it, and paths passed to finish() and req() are appended to it.
     */
    static final String B = "https://velora.example";
    /**
     * JUnit makes a fresh test instance per test, so each test gets its own activity, built and
     * brought through setup.
     */
    final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    final List<ValueCallback<String>> cbs = new ArrayList<>();

    void finish(String path) {
        new AppWebViewClient(a).onPageFinished(new WebView(a) {
            @Override
            public void evaluateJavascript(String s, ValueCallback<String> c) {
                // The script is dropped; only its callback is kept, in registration order across
                // every finish() call of the test.
                cbs.add(c);
            }
        }, B + path);
    }

    String pref(String k) {
        return a.getSharedPreferences("lb", 0).getString(k, null);
    }

    static WebResourceRequest req(String u, boolean main) {
        // The proxy answers getUrl with the parsed address, prefixing B when the string has no
        // ':', and answers every other method, isForMainFrame among them, with main.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (p, m, x) -> m.getName().equals("getUrl") ? Uri.parse(u.contains(":") ? u : B + u) : main);
    }

    @Test
    public void pageFinishedSavesUrlAndAsksNotificationsOnce() {
        // While the offline page is showing, a finished load still stops the refresh spinner but
        // registers no script and records no lastUrl.
        a.refreshLayout.setRefreshing(true);
        a.showingOffline = true;
        finish("/master/");
        assertFalse(a.refreshLayout.refreshing);
        assertTrue(cbs.isEmpty());
        assertNull(pref("lastUrl"));
        a.showingOffline = false;
        finish("/master/");
        assertEquals(B + "/master/", pref("lastUrl"));
        // A "true" answer leads to a POST_NOTIFICATIONS request and sets askedNotify; the second
        // "true" below must not ask again, so the last request stays the same object.
        cbs.get(0).onReceiveValue("true");
        ShadowActivity.PermissionsRequest p = shadowOf(a).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", p.requestedPermissions[0]);
        assertTrue(a.getSharedPreferences("lb", 0).getBoolean("askedNotify", false));
        cbs.get(0).onReceiveValue("true");
        assertSame(p, shadowOf(a).getLastRequestedPermission());
    }

    @Test
    public void snapshotOfMainPathsOnly() throws Exception {
        finish("/cab");
        finish("/");
        // "/cab" and "/" register two callbacks each, indexes 0 to 3, so the second callback of
        // "/master/" sits at index 5.
        assertEquals(4, cbs.size());
        finish("/master/");
        // The snapshot for "/master/" is stored under the path without its trailing slash.
        File f = OfflinePages.offlineFile(a, "/master");
        String s = "x".repeat(499);
        // A 499-character answer without '<' and a null answer leave no file; the 500-character
        // answer ending in '<' is written verbatim.
        cbs.get(5).onReceiveValue(JSONObject.quote(s));
        cbs.get(5).onReceiveValue("null");
        assertFalse(f.exists());
        cbs.get(5).onReceiveValue(JSONObject.quote(s + "<"));
        assertEquals(s + "<", Files.readString(f.toPath()));
    }

    @Test
    public void pageBackgroundColoursBars() {
        finish("/cab");
        Window w = a.getWindow();
        int light = Color.rgb(250, 247, 244);
        // The transparent colour that follows is ignored, so both bars keep the light colour; 24
        // is the light status bar flag (8) plus the light navigation bar flag (16).
        cbs.get(1).onReceiveValue("\"rgb(250, 247, 244)\"");
        cbs.get(1).onReceiveValue("\"rgba(0, 0, 0, 0)\"");
        assertEquals(light, w.getStatusBarColor());
        assertEquals(light, w.getNavigationBarColor());
        assertEquals(24, w.getInsetsController().getSystemBarsAppearance());
        // A dark background clears both light-bar flags.
        cbs.get(1).onReceiveValue("\"rgb(40, 30, 30)\"");
        assertEquals(Color.rgb(40, 30, 30), w.getNavigationBarColor());
        assertEquals(0, w.getInsetsController().getSystemBarsAppearance());
    }

    ShadowWebView.LoadDataWithBaseURL ld() {
        return shadowOf(a.web).getLastLoadDataWithBaseURL();
    }

    File write(String path, String body) throws Exception {
        File f = OfflinePages.offlineFile(a, path);
        Files.writeString(f.toPath(), "<html><body class=x>" + body);
        return f;
    }

    @Test
    public void failedMainLoadShowsSnapshotOrBuiltInPage() throws Exception {
        AppWebViewClient c = new AppWebViewClient(a);
        WebResourceError e = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return ""; }
        };
        // Errors for subresources, where isForMainFrame is false, leave the page alone: no offline
        // flag and nothing loaded.
        c.onReceivedError(a.web, req("/logo.png", false), e);
        assertFalse(a.showingOffline);
        assertNull(ld().baseUrl);
        // With no snapshot saved, a main-frame error loads the built-in page whose base and retry
        // link both point at B + "/".
        c.onReceivedError(a.web, req("/cab", true), e);
        assertTrue(a.showingOffline);
        assertEquals(B + "/", ld().baseUrl);
        assertTrue(ld().data.contains("href=\"" + B + "/\">Повторить"));
        write("/me", "M");
        // The notice in the snapshot page must show the file's modification time in the "dd.MM
        // HH:mm" form.
        String date = DateFormat.format("dd.MM HH:mm", write("/salon", "S").lastModified()).toString();
        // With snapshots present, an error on "/cab" shows the "/salon" snapshot, with a notice
        // div placed right after the opening body tag and the stored body kept after it.
        c.onReceivedError(a.web, req("/cab", true), e);
        String d = ld().data;
        assertTrue(d, d.startsWith("<html><body class=x><div ") && d.contains("данные на " + date + ".") && d.endsWith("</div>S"));
        c.onReceivedError(a.web, req("/me/", true), e);
        assertTrue(ld().data.endsWith("</div>M"));
        // Loading the site again leaves offline mode.
        a.load(B);
        assertFalse(a.showingOffline);
    }

    @Test
    public void linksStayOpenSignInOrGoOutside() throws Exception {
        AppWebViewClient c = new AppWebViewClient(a);
        ShadowActivity s = shadowOf(a);
        assertFalse(c.shouldOverrideUrlLoading(a.web, req("/cab", true)));
        // The sign-in path that is not a main-frame request is neither overridden nor opened
        // outside.
        assertFalse(c.shouldOverrideUrlLoading(a.web, req("/auth/apple/start", false)));
        assertNull(s.getNextStartedActivity());
        // This sign-in start link is opened in a custom tab; its query keeps x, loses cc and app,
        // and gets app=android and a fresh cc appended.
        assertTrue(c.shouldOverrideUrlLoading(a.web, req("/auth/google/start?x=1&cc=old&app=ios", true)));
        Intent i = s.getNextStartedActivity();
        // cc is the SHA-256 of the value stored under authV, as URL-safe Base64 with no padding
        // and no line breaks.
        byte[] h = MessageDigest.getInstance("SHA-256").digest(pref("authV").getBytes());
        String cc = Base64.encodeToString(h, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertTrue(i.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals(B + "/auth/google/start?x=1&app=android&cc=" + cc, i.getDataString());
        // A different scheme on the same host, a mailto link and another host are each handed to
        // an outside activity with the URL unchanged.
        for (String u : new String[]{"http://velora.example/cab", "mailto:x@y.z", "https://other.example/"}) {
            assertTrue(c.shouldOverrideUrlLoading(a.web, req(u, true)));
            assertEquals(u, s.getNextStartedActivity().getDataString());
        }
        // With baseUrl switched to http through reflection, the same http link now stays inside,
        // so the site check follows baseUrl's scheme.
        Field f = MainActivity.class.getField("baseUrl");
        f.setAccessible(true);
        f.set(a, "http://velora.example");
        assertFalse(c.shouldOverrideUrlLoading(a.web, req("http://velora.example/cab", true)));
    }

    // the host has no WebView provider; this plays its result parsing
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowParams {
        @Implementation
        protected static Uri[] parseResult(int code, Intent data) {
            // -1 is Activity.RESULT_OK; the selected URI is returned for it, and null for any
            // other code.
            return code == -1 ? new Uri[]{data.getData()} : null;
        }
    }

    static WebChromeClient.FileChooserParams params(int mode) {
        return new WebChromeClient.FileChooserParams() {
            // Mode 1 is the multiple-selection mode, so its intent must carry
            // EXTRA_ALLOW_MULTIPLE.
            public int getMode() { return mode; }
            public String[] getAcceptTypes() { return null; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
        };
    }

    @Test
    @Config(shadows = ShadowParams.class)
    public void fileChooserAnswersPageOnce() {
        FileChooserClient c = new FileChooserClient(a);
        List<Object> got = new ArrayList<>();
        assertTrue(c.onShowFileChooser(a.web, got::add, params(0)));
        // Opening a second chooser while the first is pending answers the first callback with
        // null, the first entry of got.
        assertTrue(c.onShowFileChooser(a.web, (ValueCallback<Uri[]>) v -> got.add(v[0]), params(1)));
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertTrue(i.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertFalse(shadowOf(a).getNextStartedActivityForResult().intent.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE));
        Uri u = Uri.parse("content://files/1");
        shadowOf(a).receiveResult(i, -1, new Intent().setData(u));
        // The result is delivered twice but reaches the second callback only once, so got ends as
        // null and then u.
        shadowOf(a).receiveResult(i, -1, new Intent().setData(u));
        assertEquals(Arrays.asList(null, u), got);
        // With activity checking on, starting the chooser intent fails because nothing resolves
        // it; onShowFileChooser then returns false and clears fileCallback.
        shadowOf(a.getApplication()).checkActivities(true);
        assertFalse(c.onShowFileChooser(a.web, got::add, params(0)));
        assertNull(a.fileCallback);
    }

    void tap(TouchTapListener t, long at, float dx, long ms) {
        // Action 0 is the down event at (300, 600) and must not be consumed; action 1 is the up
        // event ms later, moved dx to the right.
        assertFalse(t.onTouch(a.web, MotionEvent.obtain(at, at, 0, 300, 600, 0)));
        t.onTouch(a.web, MotionEvent.obtain(at, at + ms, 1, 300 + dx, 600, 0));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void shortTapOnControlGivesHapticFeedback() {
        TouchTapListener t = new TouchTapListener(new FloatHolder(), new FloatHolder(), new LongHolder(), 24, a.web);
        // A 40-pixel move is rejected, and so is a 700 ms press without movement; neither runs a
        // script.
        tap(t, 0, 40, 100);
        tap(t, 1000, 0, 700);
        assertNull(shadowOf(a.web).getLastEvaluatedJavascript());
        tap(t, 2000, 10, 500);
        // A 10-pixel, 500 ms tap is accepted; at xhdpi density 2 the up point (310, 600) becomes
        // page coordinates (155, 300).
        assertTrue(shadowOf(a.web).getLastEvaluatedJavascript().contains("elementFromPoint(155.0,300.0)"));
        ValueCallback<String> v = shadowOf(a.web).getLastEvaluatedJavascriptCallback();
        v.onReceiveValue("false");
        // Feedback 6 is performed only after the page script answers "true".
        assertNotEquals(6, shadowOf(a.web).lastHapticFeedbackPerformed());
        v.onReceiveValue("true");
        assertEquals(6, shadowOf(a.web).lastHapticFeedbackPerformed());
    }
}
