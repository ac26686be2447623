/* Stand-in for the alert dialog's parameters: title, message, two buttons with their listeners, cancelable. */
package f;

import android.content.Context;
import android.content.DialogInterface;

public final class c_2 {
    public final Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public boolean k = true;

    public c_2(Context context) {
        a = context;
    }
}
