/* Stand-in for the activity-result launcher. */
package c;

public abstract class ActivityResultLauncher {
    public abstract void launch(Object input);
}
