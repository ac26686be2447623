/* Stand-in for the support library's wrapper of a keyboard's input content info. */
package G;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class g {
    public final InputContentInfo info;

    public g(InputContentInfo info) {
        this.info = info;
    }

    public void a() {
        info.requestPermission();
    }

    public Object d() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri e() {
        return info.getContentUri();
    }

    public Uri c() {
        return info.getLinkUri();
    }
}
