/* Stand-in for the custom-tabs library's intent builder: a VIEW intent marked for a custom tab. */
package e1;

import android.content.Intent;
import android.os.Bundle;

public final class p_2 {
    public final Object b = new Intent(Intent.ACTION_VIEW);

    public K.a_2 a() {
        Intent intent = (Intent) b;
        intent.putExtra("android.support.customtabs.extra.SESSION", (Bundle) null);
        return new K.a_2(intent, null);
    }
}
