/*
 * Opens one server-sent-event connection when constructed and lets callers attach open, message
 * and error callbacks afterward. The constructor calls connect(), which builds an OkHttp client
 * and request and starts the EventSource with a listener sharing this object's
 * MessageEventHandler. Callbacks assigned later through onMessage, onError or onOpen are therefore
 * seen by events that arrive after the assignment.
 */
package uts.sdk.modules.DCloudUniSse

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.common.cookie.CookieInterceptor
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.toString_number_nullable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.sse.EventSource
import okhttp3.sse.EventSources

open class UniEventSourceImpl :UniEventSource {
    private var eventSource: EventSource?=null;
    private  var messageEventHandler: MessageEventHandler = MessageEventHandler()
    private var connectUrl: String?=null;
    private var headers: UTSJSONObject? = null;
    constructor(url: String, headers: UTSJSONObject?) {
        this.connectUrl = url;
        this.headers = headers;
        connect();
    }
 
    open override fun  onMessage(callback: (message: UniMessageEvent) -> Unit) {
        messageEventHandler.message = callback;
    }
    open override fun  onError(callback: (error: UniError) -> Unit) {
        messageEventHandler.error = callback;
    }

    open override fun  onOpen(callback: (open: UniMessageEvent) -> Unit) {
        messageEventHandler.open = callback;
    }
    open override fun  close () {
        messageEventHandler.error = null;
        eventSource?.cancel();
    }


        /**
         * A read timeout of zero disables the limit, so a stream that stays quiet between events
         * is not dropped.
         */
        private fun connect() {
        // 创建OkHttpClient对象
        var okHttpClient: OkHttpClient = OkHttpClient.Builder() // 设置读取超时时间
            .readTimeout(0, TimeUnit.MILLISECONDS) // 添加拦截器
            .addInterceptor(CookieInterceptor()).build();
      

        // This throws if no app context is available.
        val ua = UTSAndroid.getWebViewInfo(UTSAndroid.getAppContext()!!).get("ua").toString_number_nullable()

       // Every request carries the WebView user agent. A User-Agent entry in headers replaces it,
       // because header() overwrites a header of the same name.
       var build = Request.Builder().url(connectUrl!!).header("User-Agent", ua);
        if(headers != null) {
            // UTS Map passes (value, key) to its forEach callback
            headers!!.toMap().forEach { value, key ->
                build.header(key.toString(), value.toString_number_nullable())
            }

        }
        val request = build.build();

       
            eventSource = EventSources.createFactory(okHttpClient)
                    .newEventSource(request, EventSourceListenerImpl(messageEventHandler));

   
    }
}
