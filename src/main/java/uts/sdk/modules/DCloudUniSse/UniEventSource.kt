package uts.sdk.modules.DCloudUniSse

import io.dcloud.uniapp.UniError

/**
 * A server-sent events connection; each on* call replaces the callback it sets.
 */
interface UniEventSource {
	fun onMessage(callback: (message: UniMessageEvent) -> Unit)

	fun onError(callback: (error: UniError) -> Unit)

	fun onOpen(callback: (open: UniMessageEvent) -> Unit)

	fun close()
}
