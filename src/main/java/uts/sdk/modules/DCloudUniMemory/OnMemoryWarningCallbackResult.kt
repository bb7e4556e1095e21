package uts.sdk.modules.DCloudUniMemory

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * level is the trim-memory level the system reported (ComponentCallbacks2.TRIM_MEMORY_*).
 */
open class OnMemoryWarningCallbackResult (
	@JsonNotNull
	open var level: Number
) : UTSObject()
