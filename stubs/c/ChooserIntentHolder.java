/* Stand-in for the activity-result launcher of an activity: starts its contract's request under its own request code. */
package c;

import android.content.Intent;

import androidx.fragment.app.y_2;

import f.j_2;

public final class ChooserIntentHolder extends g {
    public final j_2 activity;
    public final int requestCode;
    public final y_2 contract;
    public final b_2 callback;

    public ChooserIntentHolder(j_2 activity, int requestCode, y_2 contract, b_2 callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public void I(Object input) {
        if (contract.kind == 2) activity.requestPermissions(new String[]{(String) input}, requestCode);
        else activity.startActivityForResult((Intent) input, requestCode);
    }
}
