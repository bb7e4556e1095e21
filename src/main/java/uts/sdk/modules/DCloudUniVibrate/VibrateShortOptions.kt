package uts.sdk.modules.DCloudUniVibrate

import io.dcloud.uts.UTSObject

/**
 * type is "heavy", "medium" or "light"; every callback is optional.
 */
open class VibrateShortOptions (
	open var type: String,
	open var success: ((VibrateShortSuccess) -> Unit)? = null,
	open var fail: ((IVibrateShortFail) -> Unit)? = null,
	open var complete: ((any: Any?) -> Unit)? = null
) : UTSObject()
