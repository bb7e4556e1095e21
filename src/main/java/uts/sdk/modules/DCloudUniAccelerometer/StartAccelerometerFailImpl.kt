/*
 * Builds start-failure errors carrying the given code and the module's shared accelerometer error
 * subject.
 */
package uts.sdk.modules.DCloudUniAccelerometer

import io.dcloud.uniapp.UniError

open class StartAccelerometerFailImpl : UniError, IStartAccelerometerFail {
	override lateinit var errCode: Number
	constructor(errCode: Number) : super() {
		this.errCode = errCode
		this.errSubject = AccelerometerUniErrorSubject
	}
}
