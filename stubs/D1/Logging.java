/* Stand-in for the transport's log helper. */
package D1;

import android.util.Log;

public final class Logging {
    /**
     * Unlike the library, long tags are not cut below API 26.
     */
    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(getTag(tag), message, error);
    }

    public static void d(String tag, String format, String arg) {
        if (Log.isLoggable(getTag(tag), Log.DEBUG)) Log.d(getTag(tag), String.format(format, arg));
    }
}
