/*
 * Robolectric tests of the in-app updater against a local HttpServer that serves the version JSON
 * held in json, or the bytes in apk at /u.apk, with status 404 for /bad.apk. offer() runs
 * UpdateCheckTask synchronously and returns the newest alert dialog; download() presses that
 * dialog's update button and polls until the progress dialog closes. The Session shadow keeps what
 * InstallTask writes into the installer session, so a test can compare it with the served bytes.
 */
package app.updater;

import static android.content.DialogInterface.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import D1.UpdateState;
import android.app.AlertDialog;
import android.content.pm.PackageInstaller;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.util.*;
import kz.normelor.app.MainActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpdateTest.Session.class)
public class UpdateTest {
    // keeps what is written into a session (Robolectric's own drops it)
    @Implements(PackageInstaller.Session.class)
    public static class Session extends ShadowPackageInstaller.ShadowSession {
        /**
         * Static and shared by every test in the class; only downloadInstalls reads it.
         */
        static ByteArrayOutputStream got = new ByteArrayOutputStream();

        @Implementation
        protected OutputStream openWrite(String n, long o, long l) throws IOException {
            return new FilterOutputStream(super.openWrite(n, o, l)) {
                // FilterOutputStream sends array writes through write(int), so every byte lands in
                // got, and none reach the wrapped stream.
                public void write(int b) { got.write(b); }
            };
        }
    }

    HttpServer srv;
    String json;
    byte[] apk = "APK-BYTES".getBytes();
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    long now = System.currentTimeMillis();

    @Before
    public void serve() throws IOException {
        srv = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        srv.createContext("/", x -> {
            byte[] b = x.getRequestURI().getPath().equals("/u.apk") ? apk : json.getBytes();
            // /bad.apk answers 404 with the JSON bytes as its body.
            x.sendResponseHeaders(x.getRequestURI().getPath().equals("/bad.apk") ? 404 : 200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        srv.start();
    }

    @After
    public void stop() { srv.stop(0); }

    /**
     * The JSON may use unquoted keys and single quotes; t is handed to the check as the current
     * time.
     */
    AlertDialog offer(String j, long t) {
        json = j;
        // The flag is set as a caller would set it before a check, and run() must clear it.
        UpdateState.checking = true;
        new UpdateCheckTask("http://127.0.0.1:" + srv.getAddress().getPort(), a, t).run();
        assertFalse(UpdateState.checking);
        // The offer dialog is posted to the main looper, so it appears only after the looper is
        // idled.
        shadowOf(getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    AlertDialog download(String url) throws Exception {
        offer("{code:6,url:'" + url + "'}", now).getButton(BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog p = ShadowAlertDialog.getLatestAlertDialog();
        // Polls at most 500 times, 20 ms apart, about 10 seconds, idling the looper each time so
        // the download thread's dialog updates run.
        for (int i = 0; p.isShowing() && i < 500; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertFalse(p.isShowing());
        return p;
    }

    @Test
    public void onStartChecksOncePerSixHours() throws Exception {
        // Waits for any check started while the activity was being set up.
        for (int t = 0; UpdateState.checking && t < 500; t++) Thread.sleep(20);
        List<URI> asked = new Vector<>();
        ProxySelector old = ProxySelector.getDefault();
        // The selector records each address the app tries and throws, so no connection is made and
        // each check shows up as one entry.
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI u) {
                asked.add(u);
                throw new IllegalStateException();
            }

            public void connectFailed(URI u, SocketAddress s, IOException e) {}
        });
        try {
            for (int i = 0; i < 3; i++) {
                UpdateState.checking = i == 1;
                // i = 0 has a fresh updAt; i = 1 is six hours old but a check is already marked
                // running; i = 2 is 21,600,000 ms, six hours, old with none running.
                a.getSharedPreferences("lb", 0).edit().putLong("updAt", i == 0 ? now : now - 21_600_000).commit();
                a.onStart();
            }
            for (int t = 0; UpdateState.checking && t < 500; t++) Thread.sleep(20);
            assertFalse(UpdateState.checking);
            // Only the third onStart may reach the version address.
            assertEquals(List.of(new URI("https://velora.example/app/android/version")), asked);
        } finally {
            ProxySelector.setDefault(old);
        }
    }

    @Test
    public void offerAndLater() {
        AlertDialog d = offer("{code:6,name:'1.6',notes:'Fixes',url:'/u.apk'}", now);
        assertEquals("Доступна версия 1.6", shadowOf(d).getTitle());
        assertEquals("Fixes\n\nУстановить обновление сейчас?", shadowOf(d).getMessage());
        assertEquals("Обновить", d.getButton(BUTTON_POSITIVE).getText());
        assertFalse(shadowOf(d).isCancelable());
        assertEquals(now, a.getSharedPreferences("lb", 0).getLong("updAt", 0));
        // Code 5 brings no new dialog, and neither does code 6 with an absolute link to another
        // host.
        assertSame(d, offer("{code:5,url:'/u.apk'}", now));
        assertSame(d, offer("{code:6,url:'http://localhost/u.apk'}", now));
        assertEquals("Позже", d.getButton(BUTTON_NEGATIVE).getText());
        d.getButton(BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The later button stores the click time under updLater followed by the version code.
        long later = a.getSharedPreferences("lb", 0).getLong("updLater6", 0);
        assertTrue(later >= now && later <= System.currentTimeMillis());
        // One hour after putting it off the same version is not offered; 90,000,000 ms, 25 hours,
        // later it is, and blank notes leave only the question.
        assertSame(d, offer("{code:6,url:'/u.apk'}", now + 3_600_000));
        d = offer("{code:6,notes:' \n',url:'/u.apk'}", now + 90_000_000);
        assertEquals("Установить обновление сейчас?", shadowOf(d).getMessage());
    }

    @Test
    public void downloadInstalls() throws Exception {
        AlertDialog p = download("/u.apk");
        // The bar reaches 100 once the whole file has been read.
        assertEquals(100, ((ProgressBar) ((ViewGroup) p.findViewById(android.R.id.custom)).getChildAt(0)).getProgress());
        assertArrayEquals(apk, Session.got.toByteArray());
        // the installer's status broadcast follows a commit
        assertEquals(a.getPackageName() + ".INSTALL",
                shadowOf(a.getApplication()).getBroadcastIntents().get(0).getAction());
        // A successful download shows no toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void failedDownloadIsTold() throws Exception {
        download("/bad.apk");
        // A 404 download ends with the failure toast.
        assertEquals("Не удалось загрузить обновление", ShadowToast.getTextOfLatestToast());
    }
}
