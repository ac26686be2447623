/* Stand-in for the push library's bound-service request, finished when the service is done with it. */
package e1;

import android.content.Intent;

public final class BindRequest {
    public final Intent intent;
    public final I0.TaskCompletionSource taskCompletionSource = new I0.TaskCompletionSource();

    public BindRequest(Intent intent) {
        this.intent = intent;
    }
}
