/* Stand-in for the support library's content-info builder: clip, source, link and extras. */
package C;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public abstract class d {
    public Object b;
    public int c;
    public Uri link;
    public Bundle extras;

    public void r(Uri linkUri) {
        link = linkUri;
    }

    public void o(Bundle bundle) {
        extras = bundle;
    }

    public g g() {
        return new g((ClipData) b, c, link, extras);
    }
}
