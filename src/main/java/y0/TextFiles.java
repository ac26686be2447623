/*
 * The app's notification channel, and the authenticator bits the app lock asks for (weak
 * biometric, device credential).
 */
package y0;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.media.AudioAttributes;
import android.media.RingtoneManager;

import kz.normelor.app.PushService;
import kz.normelor.app.R;

public final class TextFiles {
    /** Channel "lb_alerts", where PushService posts: loud, with the app's vibration and light. */
    public static NotificationChannel createChannel(Context context) {
        NotificationChannel channel = new NotificationChannel("lb_alerts", context.getString(R.string.channel_alerts),
                NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        channel.enableVibration(true);
        channel.setVibrationPattern(PushService.VIBRATE_PATTERN);
        channel.enableLights(true);
        channel.setLightColor(0xFFB5446E);
        return channel;
    }

    /** Only known authenticator bits, and at least one. */
    public static boolean isSupportedCombination(int authenticators) {
        return authenticators != 0 && (authenticators & ~(Authenticators.DEVICE_CREDENTIAL | Authenticators.BIOMETRIC_WEAK)) == 0;
    }

    public static boolean allowsDeviceCredential(int authenticators) {
        return (authenticators & Authenticators.DEVICE_CREDENTIAL) != 0;
    }
}
