/*
 * Drives the biometric app lock through Robolectric's biometric shadows. Each test stores the lock
 * flag in the lb preferences, builds the activity, then completes or fails the current prompt. It
 * idles the main looper so posted callbacks run before the asserts. The tests pin down these
 * rules: the page stays transparent until success; error 11 turns the lock off while other errors
 * finish the activity; a short stop does not relock, but a longer time away does; and the lock
 * offer appears once.
 */
package kz.normelor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;

import app.updater.WebValueCallback;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    private ActivityController<MainActivity> controller;

    /**
     * The flag is written before setup so that creation already sees the lock on. apply() updates
     * the in-memory preferences at once, so there is nothing to wait for. The controller is kept
     * for the later stop and start steps.
     */
    private MainActivity launchLocked() {
        RuntimeEnvironment.getApplication().getSharedPreferences("lb", 0).edit().putBoolean("lock", true).apply();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private boolean lockOn(MainActivity a) {
        return a.getSharedPreferences("lb", 0).getBoolean("lock", false);
    }

    @Test
    public void startPromptsWithPageHiddenAndSuccessShowsIt() {
        MainActivity a = launchLocked();
        assertEquals(0f, a.web.getAlpha(), 0f);
        // The prompt exists as the biometric library's fragment, found by its tag.
        assertNotNull(a.getFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.unlocked);
        assertEquals(1f, a.web.getAlpha(), 0f);
    }

    @Test
    public void unavailableBiometricsTurnLockOffOtherErrorsFinish() {
        MainActivity a = launchLocked();
        // 11 is the framework's no-biometrics-enrolled error. Here it should clear the lock flag
        // and show the page instead of closing.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(11, "none enrolled");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lockOn(a));
        assertEquals(1f, a.web.getAlpha(), 0f);
        assertFalse(a.isFinishing());

        // The flag is stored again because the first run cleared it.
        MainActivity b = launchLocked();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(10, "cancelled");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.isFinishing());
    }

    @Test
    public void relocksOnlyAfterThreeMinutesAway() {
        MainActivity a = launchLocked();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        // Resetting drops the finished prompt, so any prompt seen afterwards is a new one.
        ShadowBiometricPrompt.reset();
        controller.stop().start();
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        controller.stop();
        // Four minutes of looper time pass while the activity is stopped, unlike the immediate
        // restart above, and this time the start must prompt again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        controller.start();
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        assertEquals(0f, a.web.getAlpha(), 0f);
        // Relocking must not stack a second biometric fragment.
        assertEquals(1, a.getFragmentManager().getFragments().size());
    }

    @Test
    public void lockOfferShownOnceAndAcceptTurnsLockOn() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        // The test grants notification permission and reports biometrics available before the
        // page's true answer arrives, and the offer dialog is expected under those conditions.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ((ShadowBiometricManager) Shadow.extract(a.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        new WebValueCallback(a, 0).onReceiveValue("true");
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getText(0x7f0f001e), shadowOf(offer).getTitle());
        // This is set by hand so that the next assert shows accepting clears it.
        a.unlocked = true;
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lockOn(a));
        assertFalse(a.unlocked);
        // After the reset, a second true answer must produce no dialog, so the offer is shown
        // once.
        ShadowAlertDialog.reset();
        new WebValueCallback(a, 0).onReceiveValue("true");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Accepting left unlocked false, so even an immediate restart prompts.
        controller.stop().start();
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
    }
}
