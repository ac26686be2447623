/* Stand-in for library pieces under one name: a content-info builder from API 31, and a holder of one value in b. */
package g1;

import android.content.ClipData;

public final class c_2 extends C.d {
    public c_2(ClipData clip, int source) {
        b = clip;
        c = source;
    }

    public c_2(Object value) {
        b = value;
    }
}
