/*
 * Fetches JSON from base + "/app/android/version" and stores the check time as "updAt" in the "lb"
 * preferences. If the offer passes the checks, it posts a DelayedTask to the UI thread. Any
 * exception is ignored, and finally always clears UpdateState.checking.
 */
package app.updater

import D1.UpdateState
import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kz.normelor.app.MainActivity
import org.json.JSONObject

/** Проверка обновления апдейтером. */
class UpdateCheckTask(private val base: String, private val activity: MainActivity, private val nowMs: Long) : Runnable {
    override fun run() { try {
        val conn = (URL("$base/app/android/version").openConnection() as HttpURLConnection).apply { connectTimeout = 10_000; readTimeout = 10_000 }
        val j = conn.inputStream.use { JSONObject(String(it.readBytes(), Charsets.UTF_8)) }
        activity.getSharedPreferences("lb", Context.MODE_PRIVATE).edit().putLong("updAt", nowMs).apply()
        val code = j.optInt("code"); val url = URL(URL(base), j.optString("url"))
        // Предложение показывается не чаще раза в сутки после "позже" для этой версии.
        if (code > 5 && url.host == URL(base).host
            && nowMs - activity.getSharedPreferences("lb", Context.MODE_PRIVATE).getLong("updLater$code", 0) > 86_400_000L)
            activity.runOnUiThread(DelayedTask(activity, code, j, url))
    } catch (e: Exception) {} finally { UpdateState.checking = false } }
}
