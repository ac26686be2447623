/*
 * Holds a host object tagged with kind, an enabled flag and a listener list. The MainActivity
 * constructor sets kind 0 and enabled true; the Fragment constructor sets kind 1 and enabled
 * false. The copy-on-write list lets listeners be iterated while others are added or removed.
 */
package app.updater;

import androidx.activity.EnabledChangedCallback;
import androidx.fragment.app.Fragment;

import android.webkit.WebView;

import java.util.concurrent.CopyOnWriteArrayList;

import kz.normelor.app.MainActivity;

public final class ActivityHolder {
    public EnabledChangedCallback backCallback;
    public int kind;
    public Object host;
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;

    public ActivityHolder(boolean enabled) {
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    public ActivityHolder(MainActivity mainActivity) {
        this(true);
        this.kind = 0;
        this.host = mainActivity;
    }

    public ActivityHolder(Fragment fragment) {
        this(false);
        this.kind = 1;
        this.host = fragment;
    }

    /**
     * A back press: a step back in the page history; false when there is none, so the activity's
     * default back follows.
     */
    public final boolean handleOnBackPressed() {
        WebView web = ((MainActivity) host).web;
        if (!web.canGoBack()) return false;
        web.goBack();
        return true;
    }
}
