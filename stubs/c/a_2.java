/* Stand-in for an activity result: code and data. */
package c;

import android.content.Intent;

public final class a_2 {
    public final int a;
    public final Intent b;

    public a_2(int resultCode, Intent data) {
        a = resultCode;
        b = data;
    }
}
