package uts.sdk.modules.DCloudUniAccelerometer

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * errMsg is "stopAccelerometer:ok" on success.
 */
open class StopAccelerometerSuccess (
	@JsonNotNull
	open var errMsg: String
) : UTSObject()
