package uts.sdk.modules.DCloudUniSse

import io.dcloud.uts.UTSObject

/**
 * type is the SSE event name ("" when the server gives none), or "open" and "close".
 */
open class UniMessageEvent : UTSObject() {
	var type: String = ""

	var data: String? = null

	var lastEventId: String? = null
}
