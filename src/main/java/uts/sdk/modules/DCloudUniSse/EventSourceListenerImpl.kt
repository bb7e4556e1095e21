/*
 * Turns OkHttp server-sent-event callbacks into UniMessageEvent or UniError objects and hands each
 * one to the matching callback on a MessageEventHandler shared with whoever created the listener.
 * Each callback is looked up when its event arrives, so callbacks set or cleared after connecting
 * affect later events.
 */
package uts.sdk.modules.DCloudUniSse

import io.dcloud.uniapp.UniError
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

open class EventSourceListenerImpl : EventSourceListener {
    private var messageEventHandler : MessageEventHandler?;

    constructor(handler: MessageEventHandler) {
        messageEventHandler = handler;
    }

    override fun onOpen(eventSource: EventSource,  response: okhttp3.Response) {
       val event =  UniMessageEvent();
        event.type = "open"
        messageEventHandler?.open?.invoke(event)
    }

    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        val event =  UniMessageEvent();
        // A server event with no event field arrives with a null type, and it is reported as an
        // empty string.
        if(type == null) {
            event.type = "";
        } else {
            event.type = type;
        } 
        event.data = data;
        event.lastEventId = id;
        messageEventHandler?.message?.invoke(event)
    }


        override fun onClosed(eventSource: EventSource) {
            val event =  UniMessageEvent();
            event.type = "close"
            messageEventHandler?.close?.invoke(event)
        }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: okhttp3.Response?) {
        // A failed HTTP response, or a network or IO error with or without one, reaches the error
        // callback; close() clears it first, so its own cancel is not reported.
        if(response == null || !response.isSuccessful || t != null) {
            val e =  UniError();
            // Only a response supplies a code, so a pure network error leaves errCode unset.
            response?.let { e.errCode = it.code; }
            if(t != null && t.message != null) {
                e.errMsg = t.message!!
            }
            messageEventHandler?.error?.invoke(e)
        }
        
    }

}
