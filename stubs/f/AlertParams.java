/* Stand-in for the alert dialog's parameters: title, message, two buttons with their listeners, cancelable. */
package f;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public boolean cancelable = true;

    public AlertParams(Context context) {
        this.context = context;
    }
}
