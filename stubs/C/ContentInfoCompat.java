/* Stand-in for the support library's content info: what is offered to a view. */
package C;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class ContentInfoCompat {
    public final ClipData clip;
    public final int source;
    public final Uri link;
    public final Bundle extras;

    public ContentInfoCompat(ClipData clip, int source, Uri link, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.link = link;
        this.extras = extras;
    }
}
