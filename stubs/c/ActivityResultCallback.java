/* Stand-in for the activity-result callback. */
package c;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
