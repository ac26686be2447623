/* Stand-in for the biometric library's prompt info: title and subtitle. */
package K;

public final class PromptInfo {
    public final CharSequence title;
    public final CharSequence subtitle;

    public PromptInfo(String title, int kind, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
