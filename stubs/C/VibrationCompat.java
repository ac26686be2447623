/* Stand-in for the support library's vibration composition helpers: a tick, then a click 90 ms later. */
package C;

import android.os.VibrationEffect;

public final class VibrationCompat {
    public static VibrationEffect.Composition addFirstPulse(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.35f);
    }

    public static VibrationEffect.Composition addSecondPulse(VibrationEffect.Composition composition) {
        return composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.25f, 90);
    }
}
