/* Stand-in for the Kotlin string helpers: trailing characters dropped, index of, contains. */
package z1;

public final class l_2 {
    /** text without the trailing run of c. */
    public static String Q(String text, char c) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == c) end--;
        return text.substring(0, end);
    }

    /** Index of other in text; mask 6 marks the defaulted start index and case rule. */
    public static int L(int mask, String text, String other, boolean ignoreCase) {
        return text.indexOf(other);
    }

    public static boolean I(String text, String other) {
        return text.contains(other);
    }
}
