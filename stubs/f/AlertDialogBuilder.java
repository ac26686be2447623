/* Stand-in for the compat alert-dialog builder, over the framework's. */
package f;

import android.app.AlertDialog;
import android.content.Context;

public final class AlertDialogBuilder {
    public final AlertParams params;

    public AlertDialogBuilder(Context context) {
        params = new AlertParams(context);
    }

    public AlertDialog create() {
        // Builds a framework AlertDialog, not the compat one, from these params only.
        return new AlertDialog.Builder(params.context).setTitle(params.title).setMessage(params.message)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
                .setCancelable(params.cancelable).create();
    }
}
