/*
 * Stand-in for the script runtime's Android helpers: the running application and the WebView's
 * user agent.
 */
package io.dcloud.uts

import android.content.Context
import android.webkit.WebSettings

object UTSAndroid {
    /** The running Application, as Android's ActivityThread knows it. */
    fun getAppContext(): Context? =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?

    fun getWebViewInfo(context: Context): UTSJSONObject = _uO("ua" to WebSettings.getDefaultUserAgent(context))
}
