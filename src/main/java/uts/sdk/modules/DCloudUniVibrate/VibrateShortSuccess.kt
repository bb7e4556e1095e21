package uts.sdk.modules.DCloudUniVibrate

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * errMsg is required and is "vibrateShort:ok" on success.
 */
open class VibrateShortSuccess (
	@JsonNotNull
	open var errMsg: String
) : UTSObject()
