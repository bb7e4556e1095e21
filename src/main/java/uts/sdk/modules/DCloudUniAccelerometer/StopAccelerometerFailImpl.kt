/*
 * Builds the UniError for a failed accelerometer stop, setting its numeric errCode and the shared
 * accelerometer error subject.
 */
package uts.sdk.modules.DCloudUniAccelerometer

import io.dcloud.uniapp.UniError

open class StopAccelerometerFailImpl : UniError, IStopAccelerometerFail {
    override lateinit var errCode: Number;


    constructor(errCode: Number) : super() {
        this.errCode = errCode;
        this.errSubject = AccelerometerUniErrorSubject;
    }
}
