package uts.sdk.modules.DCloudUniSse

import io.dcloud.uniapp.UniError
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

open class EventSourceListenerImpl : EventSourceListener {
    /**
     * Nullable so each callback is read through ?. and an unset handler slot is skipped rather
     * than invoked.
     */
    private var msHander : MessageEventHandler?;

    constructor(handler: MessageEventHandler) {
        msHander = handler;
    }

    override fun onOpen(eventSource: EventSource,  response: okhttp3.Response) {
       val event =  UniMessageEvent();
        event.type = "open"
        msHander?.open?.let { it1 -> it1(event) }
    }

    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        val event =  UniMessageEvent();
        // A null SSE event type is passed on as an empty string, so listeners always see a
        // non-null type.
        if(type == null) {
            event.type = "";
        } else {
            event.type = type;
        } 
        event.data = data;
        event.lastEventId = id;
        msHander?.message?.let { it1 -> it1(event) }
    }


        override fun onClosed(eventSource: EventSource) {
            val event =  UniMessageEvent();
            event.type = "close"
            msHander?.close?.let { it1 -> it1(event) }
        }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: okhttp3.Response?) {
        // Only a failed HTTP response reaches the error callback; a throwable with no response, or
        // with a successful one, is dropped silently.
        if(response != null && !response.isSuccessful) {
            val e =  UniError();
            e.errCode = response.code;
            // errMsg stays at its default unless the throwable carries a message.
            if(t != null && t.message != null) {
                e.errMsg = t.message!!
            }
            msHander?.error?.let { it(e) }
        }
        
    }

}
