/* Stand-in for the push library's map of a message's data. */
package n;

import java.util.HashMap;

public final class MessageMap extends HashMap<String, String> {
}
