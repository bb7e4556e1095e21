package uts.sdk.modules.DCloudUniSse

import io.dcloud.uniapp.UniError

/**
 * The callbacks of one connection; an unset one is skipped.
 */
open class MessageEventHandler {
	var message: ((message: UniMessageEvent) -> Unit)? = null

	var error: ((error: UniError) -> Unit)? = null

	var open: ((open: UniMessageEvent) -> Unit)? = null

	var close: ((close: UniMessageEvent) -> Unit)? = null
}
