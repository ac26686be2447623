/* Stand-in for the task library's success listener. */
package I0;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
