/*
 * Holds the three optional callbacks for stopping the accelerometer: success receives
 * StopAccelerometerSuccess, fail receives IStopAccelerometerFail, and complete receives any
 * result.
 */
package uts.sdk.modules.DCloudUniAccelerometer

import io.dcloud.uts.UTSObject

open class StopAccelerometerOptions : UTSObject {

    // 接口调用成功的回调函数
    var success: ((result: StopAccelerometerSuccess) -> Unit)? = null;


    // 接口调用失败的回调函数
    var fail: ((result: IStopAccelerometerFail) -> Unit)? = null;

    // 接口调用结束的回调函数（调用成功、失败都会执行）
    var complete: ((result: Any) -> Unit)? = null


    /**
     * Every parameter defaults to null, so callers pass only the callbacks they need.
     */
    constructor(success: ((result: StopAccelerometerSuccess) -> Unit)? = null, fail: ((result: IStopAccelerometerFail) -> Unit)? = null, complete: ((result: Any) -> Unit)? = null) : super() {
        this.success = success;
        this.fail = fail;
        this.complete = complete;
    }
}
