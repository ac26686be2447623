/* Stand-in for the push library's message: its extras, their data part, and the parsed notification part. */
package e1;

import android.os.Bundle;

import n.MessageMap;

public final class t_2 {
    public final Bundle a;
    public ParsedNotification c;
    private MessageMap data;

    public t_2(Bundle extras) {
        a = extras;
    }

    /** The data part: the string extras that are not the push library's own. */
    public Object a() {
        if (data == null) {
            data = new MessageMap();
            for (String key : a.keySet()) {
                Object value = a.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }
}
