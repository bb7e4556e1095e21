/*
 * Declares the error contract for accelerometer failures, overriding errCode as a Number.
 */
package uts.sdk.modules.DCloudUniAccelerometer

import io.dcloud.uniapp.IUniError

public interface IAccelerometerError : IUniError {
	override var errCode: Number
}
