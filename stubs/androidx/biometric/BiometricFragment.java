/* Stand-in for the biometric library's fragment: shows the framework's prompt (weak biometric or device credential) and hands its answer to the view model's callback. */
package androidx.biometric;

import android.app.Activity;
import android.app.Fragment;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import C.ProviderCompat;

import f.AppCompatActivity;

public final class BiometricFragment extends Fragment {
    public BiometricViewModel T;
    public final Handler S = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        T = (BiometricViewModel) new ProviderCompat((AppCompatActivity) context).get(BiometricViewModel.class);
    }

    public AppCompatActivity h() {
        return (AppCompatActivity) getActivity();
    }

    /** API 28-29 have no device credential in the prompt: this fragment offers it itself. */
    public boolean K() {
        int sdk = Build.VERSION.SDK_INT;
        return (sdk == 28 || sdk == 29) && y0.TextFiles.allowsDeviceCredential(32768 | 255);
    }

    public String m(int id) {
        return getString(id);
    }

    /** The device-credential screen; its answer comes back in onActivityResult. */
    public void M() {
        KeyguardManager keyguard = getActivity().getSystemService(KeyguardManager.class);
        startActivityForResult(keyguard.createConfirmDeviceCredentialIntent((CharSequence) T.f.b, (CharSequence) T.f.c), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        T.n = false;
        if (resultCode == Activity.RESULT_OK) T.e.w(new s_2(null));
        else T.e.v(10, "");
    }

    public void R() {
        new BiometricPrompt.Builder(getActivity())
                .setTitle((CharSequence) T.f.b)
                .setSubtitle((CharSequence) T.f.c)
                .setAllowedAuthenticators(32768 | 255)
                .build()
                .authenticate(new CancellationSignal(), T.d_2, new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence message) {
                        T.e.v(errorCode, message);
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        T.e.w(new s_2(result));
                    }
                });
    }
}
