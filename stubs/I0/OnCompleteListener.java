/* Stand-in for the task library's completion listener. */
package I0;

public interface OnCompleteListener {
    void onComplete(Task task);
}
