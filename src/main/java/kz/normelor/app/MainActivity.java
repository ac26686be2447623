/*
 * Hosts the app as one full-screen WebView inside a pull-to-refresh layout, tied to a single base
 * URL and its host. onCreate builds the views, then checks a list of hashes from b_2.D against an
 * embedded allow list; on mismatch it shows a static warning page and stops before any web setup.
 * Otherwise it restricts WebView settings, plays a short haptic cue and loads a start route.
 * routeFor turns intents into absolute URLs, isOwnHost limits them to the app's host, and load is
 * the single load path. onStart and onStop share lastStopTime and unlocked to re-lock the screen
 * behind a prompt, and onStart also starts a throttled update check.
 */
package kz.normelor.app;

import A.CompatApi;

import C.ProviderCompat;
import C.ResultContract;
import C.VibrationCompat;

import D1.UpdateState;

import J0.b_2;

import R.SavedStateProvider;

import U.RefreshLayout;

import Z.FeatureCheck;
import Z.WebViewFeatures;
import Z.WebViewProviderHolder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricViewModel;
import androidx.biometric.HandlerExecutor;
import androidx.biometric.ShowPromptForAuthenticationRunnable;
import androidx.fragment.app.ActivityResultContract;
import androidx.fragment.app.FragmentManager;

import app.updater.ActivityHolder;
import app.updater.AppWebViewClient;
import app.updater.BiometricLockCallback;
import app.updater.FileChooserClient;
import app.updater.MainCallbacks;
import app.updater.TouchTapListener;
import app.updater.UpdateCheckTask;

import c.ChooserIntentHolder;

import f.AppCompatActivity;
import f.ContextAvailableListener;

import j1.FailedResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;

import k1.IterableSizes;
import k1.r_2;
import k1.s_2;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import r.ColorCompat;
import r.MainThreadExecutors;

import r0.SplashInstaller;

import s1.FloatHolder;
import s1.LongHolder;

import y0.TextFiles;

import z.SplashInstaller31;

import z1.StringUtils;

public final class MainActivity extends AppCompatActivity {
    /**
     * Base URL with every trailing slash removed, so appending "/cab", "/auth/ticket" or an intent
     * path never gives a double slash; all routes and the cookie lookup start from it.
     */
    public final String baseUrl;
    public final String host;
    public WebView web;
    public RefreshLayout refreshLayout;
    /**
     * Set while the offline copy shows; load clears it before every load.
     */
    public boolean showingOffline;
    public boolean pushRegistered;

    public ValueCallback<Uri[]> fileCallback;
    public final ChooserIntentHolder fileChooserLauncher;
    public final ChooserIntentHolder permissionLauncher;

    /**
     * baseUrl, host and both launchers are set here, before onCreate, and stay fixed for the
     * activity's lifetime.
     */
    public MainActivity() {
        savedStateRegistryController.registry.registerSavedStateProvider("androidx:appcompat", new SavedStateProvider(this));
        addOnContextAvailableListener(new ContextAvailableListener(this));
        baseUrl = "https://velora.example".replaceAll("/+$", "");
        String parsedHost = Uri.parse(baseUrl).getHost();
        // Uri.parse gives a null host for a string without an authority; the fallback keeps host
        // non-null, so isOwnHost never compares against null.
        host = parsedHost == null ? "velora.example" : parsedHost;
        ActivityResultContract fileContract = new ActivityResultContract(3);
        fileChooserLauncher = registerForActivityResult(new MainCallbacks(this), fileContract);
        ActivityResultContract permissionContract = new ActivityResultContract(2);
        permissionLauncher = registerForActivityResult(new ResultContract(2), permissionContract);
    }

    @Override
    public final void onCreate(Bundle state) {
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 31 ? new SplashInstaller31(this) : new SplashInstaller(this)).install();
        super.onCreate(state);

        // Notification channels exist only from API 26. Creating an existing channel again does
        // not duplicate it, so this can run on every launch. A null channel from createChannel
        // registers nothing.
        if (sdk >= 26) {
            NotificationManager nm = getSystemService(NotificationManager.class);
            CompatApi.requireNonNull(nm);
            NotificationChannel ch = TextFiles.createChannel(this);
            if (ch != null) nm.createNotificationChannel(ch);
        }

        web = new WebView(this);

        RefreshLayout layout = new RefreshLayout(this);
        layout.setColorSchemeColors(ColorCompat.getColor(this, R.color.lb_primary));
        // The WebView is the layout's only child and fills it.
        layout.addView(web, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Separate MainCallbacks instances serve as the scroll-up check, which decides whether a
        // downward drag starts a refresh, and as the refresh listener.
        layout.setOnChildScrollUpCallback(new MainCallbacks(this));
        layout.setOnRefreshListener(new MainCallbacks(this));
        refreshLayout = layout;

        // The layout is shown before the hash check, so the warning page below renders in this
        // same WebView.
        setContentView(layout);

        // Проверка подписи: все сертификаты APK должны входить в список доверенных SHA-256
        List<String> parts = StringUtils.split("040BFF8C7FBEB3DB9D3DE0B3DBFC81182613BD45A29411F1A2AE7948AC54AC2A",
                new char[]{','});
        // Each comma-separated entry is trimmed and upper-cased with Locale.ROOT, so comparison
        // ignores case and no locale-specific case rule alters the hex.
        List<String> sha256List = new ArrayList<String>(IterableSizes.sizeOrDefault(parts));
        for (String part : parts) {
            String upperCase = StringUtils.trim(part).toString().toUpperCase(Locale.ROOT);
            sha256List.add(upperCase);
        }

        // Blank entries, for example from a trailing comma, are dropped. The embedded string has
        // no comma, so filtered ends with one entry.
        List<String> filtered = new ArrayList<String>();
        for (String hash : sha256List) {
            if (hash.length() > 0) {
                filtered.add(hash);
            }
        }

        // Stays r_2.a only when no hash survives. One hash gives a singleton and more give a
        // LinkedHashSet, which also drops duplicates.
        Set set = r_2.a;
        int size = filtered.size();
        if (size != 0) {
            if (size != 1) {
                set = new LinkedHashSet(s_2.Q(filtered.size()));
                for (String hash : filtered) {
                    set.add(hash);
                }
            } else {
                set = Collections.singleton(filtered.get(0));
            }
        }

        Object integrityResult;
        try {
            boolean allTrusted;
            // An empty list counts as untrusted, so nothing passes by default. Otherwise every
            // entry must be in the set, and the first miss ends the loop.
            if (!b_2.D(this).isEmpty()) {
                List certHashes = b_2.D(this);
                allTrusted = true;
                for (Object hash : certHashes) {
                    if (!set.contains((String) hash)) {
                        allTrusted = false;
                        break;
                    }
                }
            } else {
                allTrusted = false;
            }
            integrityResult = allTrusted;
        } catch (Throwable th) {
            // Any exception while gathering or comparing becomes a FailedResult, which the next
            // step treats as untrusted.
            integrityResult = new FailedResult(th);
        }

        // Example: b_2.D returns two entries and only the first is in the set; allTrusted becomes
        // false and the warning page loads.
        boolean trustedApp = (integrityResult instanceof FailedResult) ? false : (Boolean) integrityResult;
        if (!trustedApp) {
            // Null base and history URLs load the page as plain data. Returning here skips
            // cookies, settings, clients and routing for this launch, but onStart still runs its
            // lock and update steps.
            web.loadDataWithBaseURL(null,
                    "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">\n" +
                    "            <style>body{margin:0;min-height:100vh;display:flex;align-items:center;justify-content:center;background:#FBF7F4;font-family:sans-serif;color:#2E2523;text-align:center;padding:24px}</style></head>\n" +
                    "            <body><div><div style=\"font-size:46px\">⚠️</div><h2>Это изменённая копия приложения</h2>\n" +
                    "            <p>Она может быть небезопасной. Удалите её и установите Velora с сайта velora.example или из Google Play.</p></div></body></html>",
                    "text/html", "utf-8", null);
            return;
        }

        // Third-party cookies are refused for this WebView. First-party cookies are kept and feed
        // the login-cookie check further down.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(web, false);

        // JavaScript and DOM storage are on. File and content URLs, script-opened windows and HTTP
        // content inside HTTPS pages are off, and media waits for a user gesture.
        WebSettings s = web.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setMediaPlaybackRequiresUserGesture(true);
        s.setAllowFileAccess(false);
        s.setAllowContentAccess(false);
        s.setJavaScriptCanOpenWindowsAutomatically(false);
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Safe Browsing — через фреймворк или через WebView APK
        if (b_2.isFeatureSupported("SAFE_BROWSING_ENABLE")) {
            FeatureCheck feature = WebViewFeatures.safeBrowsing;
            if (feature.supportedByFramework()) {
                CompatApi.enableSafeBrowsing(s);
            } else if (feature.supportedByWebView()) {
                ((WebSettingsBoundaryInterface)
                        UpdateState.castTo(WebSettingsBoundaryInterface.class,
                                ((WebkitToCompatConverterBoundaryInterface) WebViewProviderHolder.instance.converter)
                                        .convertSettings(s)))
                        .setSafeBrowsingEnabled(true);
            } else {
                throw new UnsupportedOperationException(
                        "This method is not supported by the current version of the framework "
                        + "and the current WebView APK");
            }
        }
        s.setSupportMultipleWindows(false);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Appends to the engine's default agent string, so the server can tell app requests apart
        // while the engine's own identifiers stay intact.
        s.setUserAgentString(s.getUserAgentString() + " VeloraApp/1.4 (Android)");

        web.setWebViewClient(new AppWebViewClient(this));
        web.setWebChromeClient(new FileChooserClient(this));

        // Mutable holders let TouchTapListener keep the last down position and time across touch
        // events. slop is 12dp in pixels, for example 36px at density 3.0.
        FloatHolder downX = new FloatHolder();
        FloatHolder downY = new FloatHolder();
        LongHolder downTime = new LongHolder();
        final float slop = 12 * web.getResources().getDisplayMetrics().density;
        web.setOnTouchListener(new TouchTapListener(downX, downY, downTime, slop, web));

        // Короткий двойной тактильный отклик при создании экрана без сохранённого состояния,
        // если тактильный отклик включён в системе.
        if (state == null && Settings.System.getInt(getContentResolver(), "haptic_feedback_enabled", 1) != 0) {
            Vibrator vib;
            // From API 31 the vibrator comes from VibratorManager; a missing manager leaves vib
            // null, and the cue is skipped.
            if (sdk >= 31) {
                VibratorManager vm = getSystemService(VibratorManager.class);
                vib = (vm != null) ? vm.getDefaultVibrator() : null;
            } else {
                vib = getSystemService(Vibrator.class);
            }
            if (vib != null && vib.hasVibrator()) {
                try {
                    // Primitives are used only on API 30+ when both TICK and CLICK are supported.
                    // API 26+ otherwise plays an 18ms pulse at amplitude 90, a 90ms gap, then a
                    // 12ms pulse at 60. Older releases play the same timings with -1, meaning no
                    // repeat.
                    if (sdk >= 30 &&
                            vib.areAllPrimitivesSupported(VibrationEffect.Composition.PRIMITIVE_TICK,
                                    VibrationEffect.Composition.PRIMITIVE_CLICK)) {
                        vib.vibrate(VibrationCompat.addSecondPulse(
                                VibrationCompat.addFirstPulse(VibrationEffect.startComposition())).compose());
                    } else if (sdk >= 26) {
                        vib.vibrate(CompatApi.createWaveform(
                                new long[]{0, 18, 90, 12}, new int[]{0, 90, 0, 60}));
                    } else {
                        vib.vibrate(new long[]{0, 18, 90, 12}, -1);
                    }
                } catch (Throwable ignored) { }
            }
        }

        getOnBackPressedDispatcher().addCallback(this, new ActivityHolder(this));

        // Открываем ссылку из интента; иначе — сохранённую; иначе по cookie «lb»:
        // вошедший пользователь → /cab, гость → главная.
        String route = null;
        Intent first = getIntent();
        // Priority: a route from routeFor, then the "url" saved by onSaveInstanceState, then a
        // default based on cookies.
        if (first != null) route = routeFor(first);
        if (route == null) {
            route = (state != null) ? state.getString("url") : null;
            if (route == null) {
                String cookie = CookieManager.getInstance().getCookie(baseUrl);
                List<String> parts2;
                boolean loggedIn = false;
                // A null cookie string counts as empty, which gives the guest route. Example:
                // "x=1; lb=abc" splits into "x=1" and " lb=abc"; the trimmed second part starts
                // with "lb=", so the route is baseUrl + "/cab".
                parts2 = StringUtils.split(cookie != null ? cookie : "", new char[]{';'});
                for (String part1 : parts2) {
                    String trimmed = StringUtils.trim(part1).toString();
                    if (StringUtils.startsWith(trimmed, "lb=")) {
                        loggedIn = true;
                        break;
                    }
                }
                route = baseUrl + (loggedIn ? "/cab" : "/");
            }
        }
        // restoreState runs before load, so the explicit route load comes last and decides the page
        // shown.
        if (state != null) web.restoreState(state);
        load(route);
    }

    /** Внутренняя навигация на новом интенте (уведомление/диплинк). */
    @Override
    public final void onNewIntent(Intent intent) {
        // There is no saved-state or cookie fallback here: if routeFor returns null, the current
        // page stays.
        super.onNewIntent(intent);
        String url = routeFor(intent);
        if (url != null) load(url);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves the WebView state and its current URL; onCreate reads "url" only when the intent
        // yields no route.
        super.onSaveInstanceState(outState);
        web.saveState(outState);
        outState.putString("url", web.getUrl());
    }

    /**
     * Returns an absolute URL or null. An auth deep link is checked first. A "url" extra comes
     * next: a path starting with "/" is joined to baseUrl, and an absolute http or https URL is
     * kept only if isOwnHost accepts its host. Last, a data URI on the app's host is rebuilt on
     * baseUrl.
     */
    public final String routeFor(Intent intent) {
        Uri deep = intent.getData();
        if (deep != null) {
            // Only scheme "normelor" with host "auth" qualifies. Any other data URI falls through
            // to the later checks.
            boolean isAuthAction = "normelor".equals(deep.getScheme()) && "auth".equals(deep.getHost());
            Uri authUri = isAuthAction ? deep : null;
            if (authUri != null) {
                String tk = authUri.getQueryParameter("t");
                // Needs both the "t" parameter and a stored "authV" value; if either is missing,
                // the result is null and nothing loads.
                if (tk == null) return null;
                SharedPreferences sp = getSharedPreferences("lb", MODE_PRIVATE);
                String v = sp.getString("authV", null);
                if (v == null) return null;
                // значение одноразовое: стираем сразу
                getSharedPreferences("lb", MODE_PRIVATE).edit().putString("authV", null).apply();
                // Example: t=abc with stored value xyz gives baseUrl + "/auth/ticket?t=abc&v=xyz";
                // appendQueryParameter encodes both values.
                return Uri.parse(baseUrl + "/auth/ticket").buildUpon()
                        .appendQueryParameter("t", tk)
                        .appendQueryParameter("v", v)
                        .build().toString();
            }
        }
        String data = intent.getStringExtra("url");
        // Once a "url" extra exists, its result is returned even if null, so a rejected extra
        // never falls back to the data URI.
        if (data != null) {
            String url = null;
            Uri parsed = Uri.parse(data);
            // Example: "/cab" becomes baseUrl + "/cab".
            if (data.startsWith("/")) {
                url = baseUrl + data;
            } else if (("https".equalsIgnoreCase(parsed.getScheme())
                    || "http".equalsIgnoreCase(parsed.getScheme())) && isOwnHost(parsed)) {
                url = data;
            }
            return url;
        }
        Uri uri = intent.getData();
        if (uri == null) return null;
        if (!isOwnHost(uri)) return null;
        String path = uri.getEncodedPath();
        if (path == null) path = "/";
        String query = uri.getEncodedQuery();
        String suffix = query != null ? ("?" + query) : "";
        return baseUrl + path + suffix;
    }

    public final boolean isOwnHost(Uri uri) {
        return host.equals(uri.getHost()) || ("www." + host).equals(uri.getHost());
    }

    /**
     * Set from elapsedRealtime in onStop. That clock keeps counting in deep sleep and ignores
     * wall-clock changes, so the re-lock window cannot be shifted by changing the time.
     */
    public long lastStopTime;
    /**
     * Starts false, and this class only ever clears it, so onStart prompts while it is false.
     */
    public boolean unlocked;

    @Override
    public final void onStart() {
        super.onStart();
        // блокировка приложения: биометрия или код устройства
        if (getSharedPreferences("lb", MODE_PRIVATE).getBoolean("lock", false)
                && (!unlocked || SystemClock.elapsedRealtime() - lastStopTime > 3 * 60 * 1000L)) {
            unlocked = false;
            web.setAlpha(0f); // скрываем содержимое до разблокировки
            int sdk = Build.VERSION.SDK_INT;
            // API 28+ takes the executor from MainThreadExecutors; older releases use a
            // HandlerExecutor around a main-looper Handler.
            Executor exec = (sdk >= 28) ? MainThreadExecutors.get(this) : new HandlerExecutor(new Handler(getMainLooper()));
            BiometricLockCallback authCallback = new BiometricLockCallback(this);
            if (exec == null) throw new IllegalArgumentException("Executor must not be null.");
            FragmentManager fragmentManager = fragments.host.fragmentManager;
            ProviderCompat provider = new ProviderCompat(this);
            BiometricViewModel viewmodel = provider.get(BiometricViewModel.class);
            viewmodel.clientExecutor = exec;
            viewmodel.clientCallback = authCallback;
            String title = getString(R.string.b_unlock);
            String subtitle = getString(R.string.b_unlock_subtitle);
            if (TextUtils.isEmpty(title)) throw new IllegalArgumentException("Title must be set and non-empty.");
            // Weak biometric plus device credential are allowed. With device credential allowed, no
            // negative text may be set, and the null text here meets that rule.
            if (!TextFiles.isSupportedCombination(Authenticators.DEVICE_CREDENTIAL | Authenticators.BIOMETRIC_WEAK)) throw new IllegalArgumentException("Authenticator combination is unsupported on API " + sdk + ": BIOMETRIC_WEAK | DEVICE_CREDENTIAL");
            boolean allowDeviceCredential = TextFiles.allowsDeviceCredential(Authenticators.DEVICE_CREDENTIAL | Authenticators.BIOMETRIC_WEAK);
            if (TextUtils.isEmpty(null) && !allowDeviceCredential) throw new IllegalArgumentException("Negative text must be set and non-empty.");
            if (!TextUtils.isEmpty(null) && allowDeviceCredential) throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
            K.PromptInfo promptInfo = new K.PromptInfo(title, 3, subtitle);
            // With no fragment manager, or after state is saved, this only logs and leaves the
            // WebView at alpha 0.
            if (fragmentManager == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            } else if (fragmentManager.isStateSaved()) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            } else {
                // A fragment already under this tag is reused, so repeated onStart calls do not
                // stack a second one; otherwise a new one is added under the tag.
                BiometricFragment frag = (BiometricFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
                if (frag == null) {
                    frag = new BiometricFragment();
                    androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                    transaction.add(0, frag, "androidx.biometric.BiometricFragment");
                    transaction.commitInternal(true);
                    fragmentManager.execPendingActions(true);
                    fragmentManager.forcePostponedTransactions();
                }
                AppCompatActivity hostActivity = frag.getCompatActivity();
                if (hostActivity == null) {
                    Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                } else {
                    frag.viewModel.promptInfo = promptInfo;
                    frag.viewModel.cryptoObject = null;
                    if (frag.isManagingDeviceCredentialButton()) {
                        frag.viewModel.negativeTextOverride = frag.getString(R.string.use_password);
                    } else {
                        frag.viewModel.negativeTextOverride = null;
                    }
                    if (frag.isManagingDeviceCredentialButton() && new ProviderCompat(new androidx.biometric.BiometricManager(hostActivity, 0)).check() != BiometricManager.BIOMETRIC_SUCCESS) {
                        frag.viewModel.awaitingResult = true;
                        frag.launchConfirmCredentialActivity();
                    } else if (frag.viewModel.delayingPrompt) {
                        frag.handler.postDelayed(new ShowPromptForAuthenticationRunnable(frag), 600L);
                    } else {
                        frag.showPromptForAuthentication();
                    }
                }
            }
        }
        // проверка обновлений не чаще раза в 6 часов
        if (!UpdateState.checking) {
            long now = System.currentTimeMillis();
            if (now - getSharedPreferences("lb", MODE_PRIVATE).getLong("updAt", 0L) >= 6 * 60 * 60_000L) {
                UpdateState.checking = true;
                new Thread(new UpdateCheckTask(baseUrl, this, now)).start();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Records the stop time for the re-lock check in onStart. flush writes cookies to storage,
        // so the login cookie is still there for the cookie route on the next cold start.
        lastStopTime = SystemClock.elapsedRealtime();
        CookieManager.getInstance().flush();
    }

    /**
     * Clears showingOffline before every loadUrl, so the value from the previous page does not
     * carry over.
     */
    public final void load(String url) {
        showingOffline = false;
        web.loadUrl(url);
    }

}
