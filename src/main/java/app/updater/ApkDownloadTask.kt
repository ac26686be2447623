/*
 * Downloads the given URL into an emptied "upd" cache subdirectory as NormeLor.apk and shows
 * percent progress on the bar from the UI thread. When it finishes, it posts an InstallTask with
 * the file to the UI thread. Any exception posts an ErrorTask instead, with the same listener. The
 * blocking network work runs inside run().
 */
package app.updater

import android.widget.ProgressBar
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kz.normelor.app.MainActivity

/** Скачивание обновления во временный каталог с прогрессом. */
class ApkDownloadTask(private val activity: MainActivity, private val url: String, private val bar: ProgressBar, private val listener: DownloadListener) : Runnable {
    override fun run() { try {
        val dir = File(activity.cacheDir, "upd").apply { mkdirs() }
        dir.listFiles()?.forEach { it.delete() }
        val apk = File(dir, "NormeLor.apk")
        val conn = (URL(url).openConnection() as HttpURLConnection).apply { connectTimeout = 15_000; readTimeout = 30_000 }
        // contentLengthLong is -1 when the server sends no length; the bar is then never updated.
        var got = 0L; val total = conn.contentLengthLong
        conn.inputStream.use { input -> apk.outputStream().use { out ->
            val buf = ByteArray(65_536); var n: Int
            // The percent is computed in Long, so 32768 of 65536 bytes gives 50, with one UI post
            // per chunk read.
            while (input.read(buf).also { n = it } > 0) { out.write(buf, 0, n); got += n; if (total > 0) activity.runOnUiThread { bar.isIndeterminate = false; bar.progress = (got * 100 / total).toInt() } }
        } }
        activity.runOnUiThread(InstallTask(listener, activity, apk))
    } catch (e: Exception) { activity.runOnUiThread(ErrorTask(listener, activity)) } }
}
