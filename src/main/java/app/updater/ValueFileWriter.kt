/*
 * Decodes the JSON string literal returned to a WebView callback and writes it as UTF-8 to
 * OfflinePages.offlineFile for the name.
 */
package app.updater

import android.webkit.ValueCallback
import kz.normelor.app.MainActivity
import org.json.JSONTokener

/** Запись JS-результата (не короче 500 символов) в указанный файл. */
class ValueFileWriter(private val activity: MainActivity, private val fileName: String) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        if (value == null || value == "null") return
        // A non-string value, a parse error or a write error all result in nothing being written.
        runCatching { JSONTokener(value).nextValue() as String }.getOrNull()?.takeIf { it.length >= 500 }?.let { html ->
            runCatching { OfflinePages.offlineFile(activity, fileName).writeText(html, Charsets.UTF_8) }
        }
    }
}
