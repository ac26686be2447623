/* Stand-in for two pieces under one name: the update-check flag and the support library's cast of a WebView-side object to a boundary interface. */
package D1;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class UpdateState {
    /** Set while an update check runs; UpdateCheckTask clears it. */
    public static boolean checking;

    public static Object castTo(Class cls, Object handler) {
        return Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, (InvocationHandler) handler);
    }
}
