package uts.sdk.modules.DCloudUniAccelerometer

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * errMsg is "startAccelerometer:ok" on success.
 */
open class StartAccelerometerSuccess (
	@JsonNotNull
	open var errMsg: String
) : UTSObject()
