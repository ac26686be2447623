/* Stand-in for the push library's bound-service request: b is finished when the service is done with it. */
package e1;

import android.content.Intent;

public final class H_2 {
    public final Intent a;
    public final I0.i_2 b = new I0.i_2();

    public H_2(Intent intent) {
        a = intent;
    }
}
