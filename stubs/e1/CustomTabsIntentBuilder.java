/* Stand-in for the custom-tabs library's intent builder: a VIEW intent marked for a custom tab. */
package e1;

import android.content.Intent;
import android.os.Bundle;

public final class CustomTabsIntentBuilder {
    public final Intent intent = new Intent(Intent.ACTION_VIEW);

    public K.CustomTabsIntent build() {
        intent.putExtra("android.support.customtabs.extra.SESSION", (Bundle) null);
        return new K.CustomTabsIntent(intent, null);
    }
}
