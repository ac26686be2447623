/* Stand-in for the support library's content-info builder from API 31. */
package g1;

import android.content.ClipData;

public final class BuilderCompat31Impl extends C.BuilderCompat {
    public BuilderCompat31Impl(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
