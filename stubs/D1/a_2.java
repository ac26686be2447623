/* Stand-in for three library pieces under one name: the biometric result callback, the window bar controller and the transport log helper. */
package D1;

import android.util.Log;

public class a_2 {
    /** Authentication error. */
    public void v(int errorCode, CharSequence message) {
    }

    /** Authentication success. */
    public void w(androidx.biometric.s_2 result) {
    }

    /** Light navigation bar. */
    public void A(boolean light) {
    }

    /** Light status bar. */
    public void B(boolean light) {
    }

    public static String p(String tag) {
        return "TRuntime." + tag;
    }

    public static void m(String tag, String message, Throwable error) {
        Log.e(p(tag), message, error);
    }

    public static void k(String tag, String format, String arg) {
        if (Log.isLoggable(p(tag), Log.DEBUG)) Log.d(p(tag), String.format(format, arg));
    }
}
