/* Stand-in for the push library's reader of a message's notification part (the gcm.n. extras). */
package g1;

import android.os.Bundle;

public final class MessageParser {
    private final Bundle extras;

    public MessageParser(Bundle extras) {
        this.extras = extras;
    }

    public static boolean isNotification(Bundle extras) {
        return "1".equals(extras.getString("gcm.n.e"));
    }

    public String getString(String key) {
        return extras.getString("gcm.n." + key);
    }
}
