/*
 * Receives results of JavaScript run in the WebView and acts on them according to mode, which also
 * fixes what target must be. With mode 0 a MainActivity gets the page flag that gates the
 * notification request, the lock dialog and push registration. With mode 1 a MainActivity colours
 * its status and navigation bars from the page background. Any other mode makes a View give haptic
 * feedback. evaluateJavascript hands back JSON text, so a boolean arrives as the word true and a
 * string arrives wrapped in double quotes, which mode 1 strips before its suffix test.
 */
package app.updater;

import C.WindowInsetsControllerImpl20;
import C.WindowInsetsControllerImpl26;
import C.WindowInsetsControllerImpl30;

import I0.Task;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kz.normelor.app.MainActivity;
import kz.normelor.app.R;

public final class WebValueCallback implements ValueCallback {
    /**
     * Picks the branch in onReceiveValue; every value other than 0 or 1 takes the haptic branch.
     */
    public final int mode;
    /**
     * Cast to MainActivity in modes 0 and 1 and to View otherwise, so a mismatched pairing with
     * mode fails at the cast.
     */
    public final KeyEvent.Callback target;

    public WebValueCallback(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        K.MatcherMatchResult matchResult;
        switch (this.mode) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                // Only a true answer reaches the prompts and push registration; any other answer
                // clears pushRegistered at the bottom.
                if (Intrinsics.areEqual(obj, "true")) {
                    // ask for notifications first; the app lock is offered on a later page load
                    if (Build.VERSION.SDK_INT >= 33
                            && r.ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
                            && !activity.getSharedPreferences("lb", Context.MODE_PRIVATE).getBoolean("askedNotify", false)) {
                        // askedNotify is saved before the launcher runs, so later loads never ask
                        // again, however the system prompt ends.
                        activity.getSharedPreferences("lb", Context.MODE_PRIVATE).edit().putBoolean("askedNotify", true).apply();
                        activity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    } else if (!activity.getSharedPreferences("lb", Context.MODE_PRIVATE).getBoolean("askedLock", false) && new C.ProviderCompat(new androidx.biometric.BiometricManager(activity, 0)).check() == BiometricManager.BIOMETRIC_SUCCESS) {
                        activity.getSharedPreferences("lb", Context.MODE_PRIVATE).edit().putBoolean("askedLock", true).apply();
                        f.AlertDialogBuilder builder = new f.AlertDialogBuilder(activity);
                        builder.params.title = builder.params.context.getText(R.string.lock_offer_title);
                        builder.params.message = builder.params.context.getText(R.string.lock_offer_message);
                        // lockDialogListener answers the positive button, while the negative button
                        // has no listener.
                        LockDialogListener lockDialogListener = new LockDialogListener(activity);
                        builder.params.positiveButtonText = builder.params.context.getText(R.string.lock_offer_accept);
                        builder.params.positiveButtonListener = lockDialogListener;
                        builder.params.negativeButtonText = builder.params.context.getText(R.string.lock_offer_later);
                        builder.params.negativeButtonListener = null;
                        builder.create().show();
                    }
                    // pushRegistered limits registration to one run while the page keeps answering
                    // true; because a non-true answer clears it, the next true answer registers
                    // again.
                    if (!activity.pushRegistered) {
                        activity.pushRegistered = true;
                        FirebaseMessaging firebaseMessaging;
                        // getInstance is called while holding the FirebaseMessaging class lock.
                        synchronized (FirebaseMessaging.class) {
                            firebaseMessaging = FirebaseMessaging.getInstance(J0.FirebaseApp.getInstance());
                        }
                        final I0.TaskCompletionSource taskSource = new I0.TaskCompletionSource();
                        // ErrorTask receives taskSource and runs on
                        // firebaseMessaging.fileIoExecutor; the TaskRunner added to that source's
                        // task passes the outcome to MainCallbacks for this activity.
                        firebaseMessaging.fileIoExecutor.execute(new ErrorTask(firebaseMessaging, 8, taskSource));
                        Task task = taskSource.task;
                        MainCallbacks mainCallbacks = new MainCallbacks(activity);
                        task.addOnSuccessListener(I0.TaskExecutors.MAIN_THREAD, new TaskRunner(0, mainCallbacks));
                        return;
                    }
                    return;
                }
                activity.pushRegistered = false;
                return;
            case 1:
                String color = (String) obj;
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.getClass();
                // Captures the first three integers after rgb( or rgba(; find is not anchored, so
                // the quoted answer rgb(250, 247, 244) still yields 250, 247 and 244.
                Pattern pattern = Pattern.compile("rgba?\\((\\d+),\\s*(\\d+),\\s*(\\d+)");
                if (color != null) {
                    matchResult = null;
                    Matcher matcher = pattern.matcher(color);
                    // No match, as with an empty or null answer, leaves the bars untouched.
                    if (matcher.find(0)) {
                        matchResult = new K.MatcherMatchResult(matcher, color);
                    }
                    if (matchResult != null) {
                        List groupValues = matchResult.getGroupValues();
                        int size = matchResult.getGroupValues().size();
                        k1.SubList numbers = new k1.SubList(groupValues, 1, size);
                        ArrayList channels = new ArrayList(k1.IterableSizes.sizeOrDefault(numbers));
                        k1.ListIteratorImpl iterator = new k1.ListIteratorImpl(0, numbers);
                        while (iterator.hasNext()) {
                            channels.add(Integer.valueOf(Integer.parseInt((String) iterator.next())));
                        }
                        // The first three parsed groups are red, green and blue, in the order
                        // Color.rgb takes them.
                        int red = ((Number) channels.get(0)).intValue();
                        int green = ((Number) channels.get(1)).intValue();
                        int blue = ((Number) channels.get(2)).intValue();
                        if (red == 0 && green == 0 && blue == 0 && StringsKt.contains(color, "rgba", false)) {
                            // a fully transparent background leaves the bar colours as they are
                            char[] chars = {'\"'};
                            // The loop skips leading double quotes by moving start forward; after
                            // the first non-quote it walks end back past trailing quotes and stops
                            // at the first non-quote.
                            int start = 0;
                            int end = color.length() - 1;
                            boolean startFound = false;
                            while (start <= end) {
                                char charAt = color.charAt(!startFound ? start : end);
                                boolean match = false;
                                for (int k = 0; k < 1; k++) {
                                    if (charAt == chars[k]) {
                                        match = true;
                                        break;
                                    }
                                }
                                if (!startFound) {
                                    if (match) {
                                        start++;
                                    } else {
                                        startFound = true;
                                    }
                                } else {
                                    if (!match) {
                                        break;
                                    }
                                    end--;
                                }
                            }
                            String trimmed = color.subSequence(start, end + 1).toString();
                            Intrinsics.checkNotNullParameter(trimmed, "<this>");
                            // With the quotes gone, rgba(0, 0, 0, 0) ends with a space, zero and
                            // bracket and returns here, while rgba(0, 0, 0, 0.5) fails the test
                            // and paints the bars black.
                            if (trimmed.endsWith(" 0)")) {
                                return;
                            }
                        }
                        int rgb = Color.rgb(red, green, blue);
                        mainActivity.getWindow().setStatusBarColor(rgb);
                        mainActivity.getWindow().setNavigationBarColor(rgb);
                        // perceived brightness of the page background
                        boolean lightBars = true;
                        // Weights of 299, 587 and 114 per thousand give a brightness from 0 to
                        // 255. White 255, 255, 255 gives 255 and keeps lightBars true, while grey
                        // 128, 128, 128 gives 128 and sets it false.
                        if (((blue * 114) + (green * 587) + (red * 299)) / 1000 <= 140) {
                            lightBars = false;
                        }
                        Window window = mainActivity.getWindow();
                        mainActivity.getWindow().getDecorView();
                        int sdkInt = Build.VERSION.SDK_INT;
                        D1.WindowInsetsControllerImpl controller;
                        // The controller class is chosen by API level (30 and up, 26 to 29, below
                        // 26), and both calls below get the same flag.
                        if (sdkInt >= 30) {
                            controller = new WindowInsetsControllerImpl30(window);
                        } else if (sdkInt >= 26) {
                            controller = new WindowInsetsControllerImpl26(window);
                        } else {
                            controller = new WindowInsetsControllerImpl20(window);
                        }
                        controller.setAppearanceLightStatusBars(lightBars);
                        controller.setAppearanceLightNavigationBars(lightBars);
                    }
                }
                return;
            default:
                // Every answer other than true does nothing.
                if (Intrinsics.areEqual(obj, "true")) {
                    ((View) this.target).performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                    return;
                }
                return;
        }
    }
}
