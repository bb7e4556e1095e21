/*
 * Stand-in for the script runtime's cookie interceptor: okhttp requests send the cookies that the
 * WebView's cookie store holds for their URL, and store the cookies their responses set.
 */
package io.dcloud.uniapp.common.cookie

import android.webkit.CookieManager
import okhttp3.Interceptor
import okhttp3.Response

open class CookieInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.toString()
        val cookies = CookieManager.getInstance()
        val stored = cookies.getCookie(url)
        val request = if (stored.isNullOrEmpty()) chain.request() else chain.request().newBuilder().header("Cookie", stored).build()
        val response = chain.proceed(request)
        response.headers("Set-Cookie").forEach { cookies.setCookie(url, it) }
        return response
    }
}
