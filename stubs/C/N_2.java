/* Stand-in for the support library's receive-content call: gives the view the content, returns what it left. */
package C;

import android.view.ContentInfo;

public final class N_2 {
    public static Object f(j.v_2 view, g content) {
        return view.performReceiveContent(new ContentInfo.Builder(content.clip, content.source)
                .setLinkUri(content.link).setExtras(content.extras).build());
    }
}
