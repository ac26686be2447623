/* Stand-in for library helpers under one name: signing-certificate digests and WebView feature support. */
package J0;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import Z.FeatureCheck;
import Z.WebViewFeatures;

public final class b_2 {
    /** Upper-case hex SHA-256 of each signing certificate of the installed package. */
    public static List D(Context context) throws Exception {
        SigningInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
        List<String> hashes = new ArrayList<>();
        if (info == null) return hashes;
        for (Signature signature : info.getApkContentsSigners()) {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())) {
                hex.append(String.format("%02X", b));
            }
            hashes.add(hex.toString());
        }
        return hashes;
    }

    /**
     * Only the safe-browsing feature is known here, and any other name gives false, unlike the
     * WebView library, which checks each feature it defines.
     */
    public static boolean isFeatureSupported(String feature) {
        FeatureCheck check = WebViewFeatures.safeBrowsing;
        return check.name.equals(feature) && (check.supportedByFramework() || check.supportedByWebView());
    }
}
