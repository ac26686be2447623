/* Stand-in for the activity-result launcher of an activity: starts its contract's request under its own request code. */
package c;

import android.content.Intent;

import androidx.fragment.app.ActivityResultContract;

import f.AppCompatActivity;

public final class ChooserIntentHolder extends ActivityResultLauncher {
    public final AppCompatActivity activity;
    public final int requestCode;
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;

    public ChooserIntentHolder(AppCompatActivity activity, int requestCode, ActivityResultContract contract, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public void launch(Object input) {
        // Any kind but 2 takes the input as the Intent itself, where the library builds it through
        // the contract.
        if (contract.kind == 2) activity.requestPermissions(new String[]{(String) input}, requestCode);
        else activity.startActivityForResult((Intent) input, requestCode);
    }
}
