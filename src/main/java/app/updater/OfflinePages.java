/*
 * Names the pages kept for offline viewing and maps each path to its snapshot file in the app's
 * private files directory.
 */
package app.updater;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashSet;

import k1.s_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class OfflinePages {
    // paths whose pages are saved for offline viewing
    public static final LinkedHashSet mainPaths;

    static {
        String[] elements = {"/master", "/master/bookings", "/salon", "/me"};
        // Insertion order is kept, and it is the order in which onReceivedError tries snapshots.
        LinkedHashSet destination = new LinkedHashSet(s_2.Q(4));
        for (int i = 0; i < 4; i++) {
            destination.add(elements[i]);
        }
        mainPaths = destination;
    }

    public static File offlineFile(Context context, String url) {
        File filesDir = context.getFilesDir();
        String trimmed = StringsKt.trimEnd(url, '/');
        Intrinsics.checkNotNullParameter(trimmed, "<this>");
        // Every slash left after the helper becomes an underscore, so the file sits directly in
        // the files directory: a helper result of master/bookings gives
        // offlinemaster_bookings.html.
        String name = trimmed.replace('/', '_');
        Intrinsics.checkNotNullExpressionValue(name, "replace(...)");
        return new File(filesDir, "offline" + name + ".html");
    }
}
