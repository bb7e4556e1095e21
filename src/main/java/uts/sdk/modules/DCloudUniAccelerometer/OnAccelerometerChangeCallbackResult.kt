package uts.sdk.modules.DCloudUniAccelerometer

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * One accelerometer reading in units of gravity: 9.8 m/s² gives -1.
 */
open class OnAccelerometerChangeCallbackResult (
	@JsonNotNull
	open var x: Number,
	@JsonNotNull
	open var y: Number,
	@JsonNotNull
	open var z: Number
) : UTSObject()
