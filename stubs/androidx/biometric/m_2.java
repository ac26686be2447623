/* Stand-in for the biometric library's executor over a handler. */
package androidx.biometric;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class m_2 implements Executor {
    private final Handler handler;

    public m_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
