/* Stand-in for the compat activity: result launchers, back dispatcher, fragment host, saved-state registry and view models of one activity. */
package f;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.ActivityResultContract;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;

import c.ChooserIntentHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class AppCompatActivity extends Activity {
    public final R.SavedStateController savedStateRegistryController = new R.SavedStateController();
    public final FragmentController fragments = new FragmentController(new FragmentHostCallback(this));
    public final HashMap<Class<?>, Object> viewModels = new HashMap<>();
    public final ArrayList<ContextAvailableListener> contextListeners = new ArrayList<>();
    private final ArrayList<ChooserIntentHolder> launchers = new ArrayList<>();
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

    public final void addOnContextAvailableListener(ContextAvailableListener listener) {
        contextListeners.add(listener);
    }

    /** A launcher whose answer reaches callback; its request code is its place in the list. */
    public final ChooserIntentHolder registerForActivityResult(c.ActivityResultCallback callback, ActivityResultContract contract) {
        // Request codes count up from 0 here, where the library's registry picks them at random.
        ChooserIntentHolder launcher = new ChooserIntentHolder(this, launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback gets the result at once here, where the library's registry can hold it
        // until the callback's lifecycle owner is started.
        if (requestCode < launchers.size()) launchers.get(requestCode).callback.onActivityResult(new c.ActivityResult(resultCode, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode < launchers.size()) {
            launchers.get(requestCode).callback.onActivityResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    public void onBackPressed() {
        if (!backDispatcher.onBackPressed()) super.onBackPressed();
    }
}
