/*
 * Reacts to the prompt's results for MainActivity. onAuthenticationSucceeded marks the activity
 * unlocked and sets the web view's alpha to 1. onAuthenticationError does the same after saving
 * lock as false when the hardware is unavailable or absent or no biometric is enrolled, and
 * finishes the activity for every other code.
 */
package app.updater;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.view.View;

import androidx.biometric.AuthenticationResult;

import kotlin.jvm.internal.Intrinsics;

import kz.normelor.app.MainActivity;

public final class BiometricLockCallback extends D1.AuthenticationCallback {
    public final MainActivity activity;

    public BiometricLockCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        MainActivity mainActivity = this.activity;
        // Any other code falls through to finish.
        if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE || errorCode == BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS
                || errorCode == BiometricPrompt.BIOMETRIC_ERROR_HW_NOT_PRESENT) {
            // biometrics unavailable or not set up: turn the lock off and show the page
            Intrinsics.checkNotNullParameter(mainActivity, "c");
            mainActivity.getSharedPreferences("lb", Context.MODE_PRIVATE).edit().putBoolean("lock", false).apply();
            mainActivity.unlocked = true;
            View view = mainActivity.web;
            if (view != null) {
                view.setAlpha(1.0f);
                return;
            } else {
                // An unset web gets throwUninitializedPropertyAccessException, so the field must
                // be set before either callback runs.
                Intrinsics.throwUninitializedPropertyAccessException("web");
                throw null;
            }
        }
        mainActivity.finish();
    }

    @Override
    public final void onAuthenticationSucceeded(AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        MainActivity mainActivity = this.activity;
        mainActivity.unlocked = true;
        View view = mainActivity.web;
        if (view != null) {
            view.setAlpha(1.0f);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("web");
            throw null;
        }
    }
}
