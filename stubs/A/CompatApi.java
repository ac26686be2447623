/* Stand-in for the support library's framework-call helpers. */
package A;

import android.os.VibrationEffect;
import android.webkit.WebSettings;

import java.util.Objects;

public final class CompatApi {
    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }

    /**
     * Always turns Safe Browsing on; the library's helper takes an on/off argument.
     */
    public static void enableSafeBrowsing(WebSettings settings) {
        settings.setSafeBrowsingEnabled(true);
    }

    public static VibrationEffect createWaveform(long[] timings, int[] amplitudes) {
        return VibrationEffect.createWaveform(timings, amplitudes, -1);
    }
}
