/* Stand-in for the push library's message: its extras, their data part, and the parsed notification part. */
package e1;

import android.os.Bundle;

import n.MessageMap;

public final class RemoteMessage {
    public final Bundle bundle;
    public ParsedNotification notification;
    private MessageMap data;

    public RemoteMessage(Bundle extras) {
        bundle = extras;
    }

    /** The data part: the string extras that are not the push library's own. */
    public MessageMap getData() {
        if (data == null) {
            data = new MessageMap();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }
}
