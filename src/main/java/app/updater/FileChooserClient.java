/*
 * Opens the system file picker when a page asks for a file, keeping the web callback on the
 * activity until MainCallbacks.onActivityResult answers it.
 */
package app.updater;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import kz.normelor.app.MainActivity;

public final class FileChooserClient extends WebChromeClient {
    public final MainActivity activity;

    public FileChooserClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onShowFileChooser(WebView view, ValueCallback value, WebChromeClient.FileChooserParams params) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(value, "cb");
        Intrinsics.checkNotNullParameter(params, "params");
        MainActivity mainActivity = this.activity;
        // Cancel any chooser request still pending before taking the new one
        ValueCallback valueCallback = mainActivity.fileCallback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
        }
        // Only one callback is pending at a time; it is stored before launching so the result
        // handler can find it.
        mainActivity.fileCallback = value;
        try {
            c.ActivityResultLauncher launcher = mainActivity.fileChooserLauncher;
            Intent intent = params.createIntent();
            // In MODE_OPEN_MULTIPLE the picker may return several files.
            if (params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            }
            launcher.launch(intent);
            return true;
        } catch (ActivityNotFoundException unused) {
            // If no app can handle the intent, the stored callback is dropped, and returning false
            // tells the web view that this callback will not be invoked.
            mainActivity.fileCallback = null;
            return false;
        }
    }
}
