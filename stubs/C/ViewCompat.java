/* Stand-in for the support library's receive-content call: gives the view the content, returns what it left. */
package C;

import android.view.ContentInfo;

public final class ViewCompat {
    public static Object performReceiveContent(j.AppCompatEditText view, ContentInfoCompat content) {
        return view.performReceiveContent(new ContentInfo.Builder(content.clip, content.source)
                .setLinkUri(content.link).setExtras(content.extras).build());
    }
}
