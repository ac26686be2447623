/* Stand-in for the activity-result callback of the notification permission request: the answer is not used. */
package C;

public final class ResultContract implements c.ActivityResultCallback {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
