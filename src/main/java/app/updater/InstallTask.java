/*
 * Closes the progress dialog and installs the downloaded APK through the framework's
 * PackageInstaller: a session holding the file's bytes is committed, and the confirmation screen
 * that the installer asks for is started.
 */
package app.updater;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kz.normelor.app.MainActivity;

/**
 * Each field is fixed at construction and read once in run(): the dialog to close, the activity
 * that supplies the package installer and context, and the downloaded APK file.
 */
public final class InstallTask implements Runnable {
    public final DownloadListener listener;
    public final MainActivity activity;
    public final File apk;

    public InstallTask(DownloadListener listener, MainActivity activity, File apk) {
        this.listener = listener;
        this.activity = activity;
        this.apk = apk;
    }

    @Override
    public final void run() {
        // The progress dialog is closed first, so it goes away on success as well as on failure;
        // the failure path dismisses it a second time.
        listener.dismiss();
        String action = activity.getPackageName() + ".INSTALL";
        // The receiver is registered before the commit so the installer's status broadcast for
        // this session cannot arrive unheard; it is not exported, and the broadcast intent below
        // names this package explicitly.
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                // Only a status that carries an intent, the installer's request for user
                // confirmation, starts anything; statuses without one are ignored.
                if (confirm != null) activity.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        try {
            PackageInstaller installer = activity.getPackageManager().getPackageInstaller();
            int id = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            try (PackageInstaller.Session session = installer.openSession(id)) {
                try (InputStream in = new FileInputStream(apk); OutputStream out = session.openWrite("app.apk", 0, apk.length())) {
                    byte[] buf = new byte[65_536];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    // fsync pushes the written bytes to storage before the stream closes and the
                    // session is committed.
                    session.fsync(out);
                }
                // The session id doubles as the PendingIntent request code, keeping broadcasts of
                // different sessions apart; FLAG_MUTABLE lets the installer add its status extras
                // to the intent.
                session.commit(PendingIntent.getBroadcast(activity, id, new Intent(action).setPackage(activity.getPackageName()),
                        PendingIntent.FLAG_MUTABLE).getIntentSender());
            }
        } catch (Exception e) {
            // Any failure, from creating the session to committing it, is reported exactly like a
            // failed download.
            new ErrorTask(listener, activity).run();
        }
    }
}
