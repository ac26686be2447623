/*
 * Carries activity results and push tokens back into the main activity's web view.
 * onActivityResult hands a finished file-chooser result to the pending web callback. invoke stores
 * a push token as a cookie and posts it from inside the page, so the request carries the page's
 * own session.
 */
package app.updater;

import android.content.Context;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kz.normelor.app.MainActivity;

import org.json.JSONObject;

public final class MainCallbacks implements U.OnChildScrollUpCallback, U.OnRefreshListener, c.ActivityResultCallback, Function1 {
    public final MainActivity activity;

    public MainCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    // Scroll-up check of the refresh layout: while the page is scrolled down, a pull scrolls it
    @Override
    public boolean canChildScrollUp(U.RefreshLayout parent, View child) {
        return child.getScrollY() > 0;
    }

    // Refresh: reloads the page, or, while the offline copy shows, loads the last online page again
    @Override
    public void onRefresh() {
        MainActivity mainActivity = this.activity;
        if (mainActivity.showingOffline) {
            mainActivity.load(mainActivity.getSharedPreferences("lb", Context.MODE_PRIVATE).getString("lastUrl", mainActivity.baseUrl + "/"));
        } else {
            mainActivity.web.reload();
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        c.ActivityResult result = (c.ActivityResult) obj;
        Intrinsics.checkNotNullParameter(result, "res");
        MainActivity mainActivity = this.activity;
        ValueCallback valueCallback = mainActivity.fileCallback;
        if (valueCallback != null) {
            // The pending callback is cleared before it is invoked, so each chooser request is
            // answered at most once.
            mainActivity.fileCallback = null;
            valueCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data));
        }
    }

    // Stores the push token as a cookie and registers it with the server from inside the page
    @Override
    public Object invoke(Object obj) {
        String token = (String) obj;
        Intrinsics.checkNotNull(token);
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // Max-Age 31536000 seconds is 365 days; the Secure attribute is appended only when
        // z1.StringUtils.startsWith accepts the base URL against "https".
        CookieManager.getInstance().setCookie(mainActivity.baseUrl, "lbpt=" + token + "; Path=/; Max-Age=31536000; SameSite=Lax" + (z1.StringUtils.startsWith(mainActivity.baseUrl, "https") ? "; Secure" : ""));
        // JSONObject.quote emits the token as a quoted, escaped string literal, which
        // encodeURIComponent then URL-encodes for the form body.
        String script = "fetch('/app/push-token',{method:'POST',credentials:'same-origin',headers:{'Content-Type':'application/x-www-form-urlencoded'},body:'platform=android&token='+encodeURIComponent(" + JSONObject.quote(token) + ")}).then(function(r){return r.ok?'ok':'no'}).catch(function(){return 'no'})";
        WebView webView = mainActivity.web;
        if (webView != null) {
            webView.evaluateJavascript(script, null);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("web");
        throw null;
    }
}
