/* Stand-in for the biometric library's fragment: shows the framework's prompt (weak biometric or device credential) and hands its answer to the view model's callback. */
package androidx.biometric;

import android.app.Activity;
import android.app.Fragment;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import C.ProviderCompat;

import f.AppCompatActivity;

public final class BiometricFragment extends Fragment {
    public BiometricViewModel viewModel;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        viewModel = new ProviderCompat((AppCompatActivity) context).get(BiometricViewModel.class);
    }

    public AppCompatActivity getCompatActivity() {
        return (AppCompatActivity) getActivity();
    }

    /** API 28-29 have no device credential in the prompt: this fragment offers it itself. */
    public boolean isManagingDeviceCredentialButton() {
        int sdk = Build.VERSION.SDK_INT;
        return (sdk == 28 || sdk == 29)
                && y0.TextFiles.allowsDeviceCredential(Authenticators.DEVICE_CREDENTIAL | Authenticators.BIOMETRIC_WEAK);
    }

    /** The device-credential screen; its answer comes back in onActivityResult. */
    public void launchConfirmCredentialActivity() {
        KeyguardManager keyguard = getActivity().getSystemService(KeyguardManager.class);
        startActivityForResult(keyguard.createConfirmDeviceCredentialIntent(viewModel.promptInfo.title, viewModel.promptInfo.subtitle), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        viewModel.awaitingResult = false;
        // Any request code is taken as the credential screen's answer here, where the library acts
        // only on its own code; a refusal carries an empty message.
        if (resultCode == Activity.RESULT_OK) viewModel.clientCallback.onAuthenticationSucceeded(new AuthenticationResult(null));
        else viewModel.clientCallback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "");
    }

    public void showPromptForAuthentication() {
        // The allowed authenticators are fixed here, where the library takes them from the prompt
        // info, and the cancellation signal is not kept.
        new BiometricPrompt.Builder(getActivity())
                .setTitle(viewModel.promptInfo.title)
                .setSubtitle(viewModel.promptInfo.subtitle)
                .setAllowedAuthenticators(Authenticators.DEVICE_CREDENTIAL | Authenticators.BIOMETRIC_WEAK)
                .build()
                .authenticate(new CancellationSignal(), viewModel.clientExecutor, new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence message) {
                        viewModel.clientCallback.onAuthenticationError(errorCode, message);
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        viewModel.clientCallback.onAuthenticationSucceeded(new AuthenticationResult(result));
                    }
                });
    }
}
