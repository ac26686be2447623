/*
 * Drives the WebView's page life cycle for MainActivity. When a page finishes, it clears the
 * refreshing state of swipe, records the URL and runs scripts whose results go to WebValueCallback
 * modes 0 and 1, and, for paths in OfflinePages.mainPaths, to ValueFileWriter as a snapshot. When
 * a main-frame load fails, it sets showingOffline and shows the first saved snapshot it finds,
 * with a banner, or a built-in page. While showingOffline is set, finished loads are neither
 * recorded nor saved. Link taps either stay in the WebView, start sign-in in a custom tab with a
 * fresh challenge, or go to an outside app.
 */
package app.updater;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateFormat;
import android.util.Base64;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kz.normelor.app.MainActivity;

import U.RefreshLayout;

public final class AppWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public AppWebViewClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        MainActivity mainActivity = this.activity;
        RefreshLayout swipe = mainActivity.refreshLayout;
        // An unset swipe never gets past this point: throwUninitializedPropertyAccessException
        // ends the method, so the field must be set before pages load.
        if (swipe == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipe");
            throw null;
        }
        swipe.setRefreshing(false);
        // Loads while showingOffline, such as the HTML from onReceivedError, return here, so they
        // never overwrite lastUrl or a stored snapshot.
        if (mainActivity.showingOffline) {
            return;
        }
        // Every finished online page overwrites lastUrl in the lb preferences.
        mainActivity.getSharedPreferences("lb", Context.MODE_PRIVATE).edit().putString("lastUrl", url).apply();
        String path = Uri.parse(url).getPath();
        if (path == null) {
            path = "/";
        }
        // The !! forces a boolean result, so mode 0 receives true or false.
        view.evaluateJavascript("!!(document.body&&document.body.hasAttribute('data-unread-url'))", new WebValueCallback(mainActivity, 0));
        Set set = OfflinePages.mainPaths;
        String trimmed = StringsKt.trimEnd(path, '/');
        if (trimmed.length() == 0) {
            trimmed = "/";
        }
        // The lookup uses the helper's result, or / when that result is empty. The snapshot script
        // copies rules from every readable stylesheet, skipping sheets that throw on access. It
        // strips scripts, stylesheet links and cookie, ann and msgbar elements from a clone, so
        // the live page is untouched. ValueFileWriter receives the result together with the
        // untrimmed path.
        if (set.contains(trimmed)) {
            // snapshot of the page with inlined styles, saved for offline use
            view.evaluateJavascript("(function(){var css='';for(var i=0;i<document.styleSheets.length;i++){try{var r=document.styleSheets[i].cssRules;for(var j=0;j<r.length;j++)css+=r[j].cssText+'\\n'}catch(e){}}var d=document.documentElement.cloneNode(true);d.querySelectorAll('script,link[rel=stylesheet],.cookie,.ann,.msgbar').forEach(function(e){e.remove()});var st=document.createElement('style');st.textContent=css;(d.querySelector('head')||d).appendChild(st);return '<!doctype html>'+d.outerHTML})()", new ValueFileWriter(mainActivity, path));
        }
        // The computed background comes back as rgb or rgba text, which mode 1 turns into the bar
        // colour.
        view.evaluateJavascript("getComputedStyle(document.body).backgroundColor", new WebValueCallback(mainActivity, 1));
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, WebResourceRequest req, WebResourceError err) {
        // Reading a snapshot can throw IOException; the catch below rethrows it through
        // sneakyThrow, because this override cannot declare it.
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(req, "req");
            Intrinsics.checkNotNullParameter(err, "err");
            // Failures of images, scripts and other subresources are ignored; only a failed main
            // document switches to offline content.
            if (req.isForMainFrame()) {
                MainActivity mainActivity = this.activity;
                RefreshLayout swipe = mainActivity.refreshLayout;
                if (swipe == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("swipe");
                    throw null;
                }
                swipe.setRefreshing(false);
                String path = req.getUrl().getPath();
                if (path == null) {
                    path = "/";
                }
                // Set before the offline HTML is loaded, so the onPageFinished call for that load
                // returns early.
                mainActivity.showingOffline = true;
                String base = mainActivity.baseUrl;
                Intrinsics.checkNotNullParameter(base, "base");
                // the failed page first, then the other saved pages
                Collection current = CollectionsKt.listOf(path);
                Collection saved = OfflinePages.mainPaths;
                Intrinsics.checkNotNullParameter(saved, "elements");
                // Candidates are path followed by all of mainPaths in insertion order, each mapped
                // through offlineFile. The loop below keeps the first file that exists, or null
                // when none does; a path listed twice is only checked twice.
                ArrayList candidates = new ArrayList(current.size() + saved.size());
                candidates.addAll(current);
                candidates.addAll(saved);
                ArrayList files = new ArrayList(k1.IterableSizes.sizeOrDefault(candidates));
                Iterator pathIterator = candidates.iterator();
                while (pathIterator.hasNext()) {
                    files.add(OfflinePages.offlineFile(mainActivity, (String) pathIterator.next()));
                }
                Object found;
                Iterator fileIterator = files.iterator();
                while (true) {
                    if (fileIterator.hasNext()) {
                        found = fileIterator.next();
                        if (((File) found).exists()) {
                            break;
                        }
                    } else {
                        found = null;
                        break;
                    }
                }
                File file = (File) found;
                String html;
                // With no saved file, the fallback page is built around base, the site address,
                // which sits just before the end of the retry link's href.
                if (file == null) {
                    html = "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">\n        <style>body{margin:0;min-height:100vh;display:flex;align-items:center;justify-content:center;background:#FBF7F4;font-family:sans-serif;color:#2E2523;text-align:center}\n        a{display:inline-block;margin-top:18px;padding:13px 26px;border-radius:14px;background:#B5446E;color:#fff;text-decoration:none;font-weight:700}</style></head>\n        <body><div><div style=\"font-size:46px\">\uD83D\uDCF6</div><h2>Нет интернета</h2><p>Проверьте связь и попробуйте ещё раз.</p><a href=\"" + base + "/\">Повторить</a></div></body></html>";
                } else {
                    // The banner shows when the snapshot file was last written, as day, month,
                    // hours and minutes.
                    String banner = "<div style=\"position:sticky;top:0;z-index:9999;background:#2E2523;color:#fff;font:600 14px sans-serif;padding:10px 14px;text-align:center\">Нет интернета — показаны данные на "
                            + DateFormat.format("dd.MM HH:mm", file.lastModified())
                            + ". Потяните вниз, чтобы обновить.</div>";
                    Charset charset = Charsets.UTF_8;
                    Intrinsics.checkNotNullParameter(charset, "charset");
                    // The file is read in full as UTF-8 through an 8192-char buffer. closeFinally
                    // receives the reader on both the success path and the failure path, with the
                    // failure as its second argument.
                    FileInputStream fileInputStream = new FileInputStream(file);
                    Reader reader = new InputStreamReader(fileInputStream, charset);
                    String content;
                    try {
                        StringWriter stringWriter = new StringWriter();
                        char[] charBuffer = new char[8192];
                        for (int read = reader.read(charBuffer); read >= 0; read = reader.read(charBuffer)) {
                            stringWriter.write(charBuffer, 0, read);
                        }
                        content = stringWriter.toString();
                        Intrinsics.checkNotNullExpressionValue(content, "toString(...)");
                    } catch (Throwable throwable) {
                        try {
                            throw throwable;
                        } finally {
                            CloseableKt.closeFinally(reader, throwable);
                        }
                    }
                    CloseableKt.closeFinally(reader, null);
                    // the banner goes right after the opening <body> tag
                    int bodyIndex = StringsKt.indexOf(content, "<body", 0, false);
                    // insertAt falls just past the > that closes the body tag: if indexOf gives 6
                    // for <html><body class=x>Hi, the > is at 19 and insertAt is 20. With no body
                    // tag, or no > after it, insertAt becomes 0 and the banner goes before
                    // everything.
                    int insertAt = bodyIndex >= 0 ? content.indexOf('>', bodyIndex) + 1 : 0;
                    String substring = content.substring(0, insertAt);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    String substring2 = content.substring(insertAt);
                    Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    html = substring + banner + substring2;
                }
                // A base URL of base plus / makes relative links in the snapshot resolve against
                // the site.
                view.loadDataWithBaseURL(base.concat("/"), html, "text/html", "utf-8", null);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest req) {
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(req, "req");
            Uri url = req.getUrl();
            boolean isHttps = Intrinsics.areEqual(url.getScheme(), "https");
            MainActivity mainActivity = this.activity;
            // Only https links enter this block; http links stay only through the http test
            // below, and other schemes, failing it, go to an outside app.
            if (isHttps) {
                // For links isOwnHost accepts, only a path of exactly /auth/apple/start or
                // /auth/google/start is intercepted; any other own link returns false and loads in
                // the WebView.
                if (mainActivity.isOwnHost(url)) {
                    Pattern pattern = Pattern.compile("^/auth/(apple|google)/start$");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    String path = url.getPath();
                    if (path == null) {
                        path = "";
                    }
                    Matcher matcher = pattern.matcher(path);
                    Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                    K.MatcherMatchResult matchResult = null;
                    if (matcher.find(0)) {
                        matchResult = new K.MatcherMatchResult(matcher, path);
                    }
                    if ((matchResult != null ? matchResult.getGroupValues().get(1) : null) != null) {
                        // A matching link that is not for the main frame returns false and loads
                        // normally.
                        if (req.isForMainFrame()) {
                            // sign-in opens in a custom tab: a random verifier is kept locally, its SHA-256 goes out as "cc"
                            byte[] randomBytes = new byte[32];
                            new SecureRandom().nextBytes(randomBytes);
                            String verifier = Base64.encodeToString(randomBytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                            Intrinsics.checkNotNull(verifier);
                            byte[] bytes = verifier.getBytes(Charsets.UTF_8);
                            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                            String challenge = Base64.encodeToString(messageDigest.digest(bytes), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                            // Saved before the tab opens; each new sign-in start overwrites the
                            // previous verifier.
                            mainActivity.getSharedPreferences("lb", Context.MODE_PRIVATE).edit().putString("authV", verifier).apply();
                            Uri.Builder uriBuilder = url.buildUpon().clearQuery();
                            // The query is rebuilt without any app or cc the link already had,
                            // keeping every value of the other keys, so the added pair appears
                            // once: x=1&cc=old becomes x=1&app=android&cc followed by the new
                            // challenge.
                            for (String name : url.getQueryParameterNames()) {
                                if (!Intrinsics.areEqual(name, "app") && !Intrinsics.areEqual(name, "cc")) {
                                    for (String value : url.getQueryParameters(name)) {
                                        uriBuilder.appendQueryParameter(name, value);
                                    }
                                }
                            }
                            Uri startUri = uriBuilder.appendQueryParameter("app", "android").appendQueryParameter("cc", challenge).build();
                            // A custom tab is tried first, then a plain VIEW intent. If neither
                            // finds an activity nothing opens, and true is still returned, so the
                            // WebView never loads the start URL itself.
                            try {
                                e1.CustomTabsIntentBuilder builder = new e1.CustomTabsIntentBuilder();
                                builder.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                                K.CustomTabsIntent customTabsIntent = builder.build();
                                Intent intent = customTabsIntent.intent;
                                intent.setData(startUri);
                                mainActivity.startActivity(intent, customTabsIntent.startAnimationBundle);
                            } catch (ActivityNotFoundException unused) {
                                try {
                                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", startUri));
                                } catch (ActivityNotFoundException unused2) {
                                }
                            }
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
            }
            if (Intrinsics.areEqual(url.getScheme(), "http") && z1.StringUtils.startsWith(mainActivity.baseUrl, "http://") && Intrinsics.areEqual(url.getHost(), mainActivity.host)) {
                return false;
            }
            // Everything else, such as mailto or tel links or other hosts, goes to an outside app;
            // a missing handler is ignored, and true still keeps the WebView from loading it.
            try {
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", url));
            } catch (ActivityNotFoundException unused3) {
            }
            return true;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so the compiler accepts rethrowing
        // a checked exception; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
