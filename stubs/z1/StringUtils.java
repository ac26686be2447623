/* Stand-in for the Kotlin string helpers: split at any of some characters, trim, prefix test. */
package z1;

import java.util.ArrayList;
import java.util.List;

public final class StringUtils {
    /** The parts between the given characters, empty ones kept. */
    public static List<String> split(String text, char[] delimiters) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (new String(delimiters).indexOf(text.charAt(i)) >= 0) {
                parts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(text.substring(start));
        return parts;
    }

    public static CharSequence trim(String text) {
        return text.trim();
    }

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
