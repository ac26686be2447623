/* Stand-in for the support library's content-info builder: clip, source, link and extras. */
package C;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public abstract class BuilderCompat {
    public ClipData clip;
    public int source;
    public Uri link;
    public Bundle extras;

    public void setLinkUri(Uri linkUri) {
        link = linkUri;
    }

    public void setExtras(Bundle bundle) {
        extras = bundle;
    }

    public ContentInfoCompat build() {
        return new ContentInfoCompat(clip, source, link, extras);
    }
}
