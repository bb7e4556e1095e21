package uts.sdk.modules.DCloudUniAccelerometer

import io.dcloud.uts.UTSObject

/**
 * 开启监听加速度数据接口的参数
 * success返回参数说明：
 * | 参数       | 类型   | 说明       |
 * | --------- | ------ | --------- |
 * | errMsg   | string | 接口调用结果 |
 */
public open class StartAccelerometerOptions (
	/**
	 * 监听加速度数据回调函数的执行频率
	 * @default normal
	 */
	open var interval: String? = null,
	/**
	 * 接口调用成功的回调函数
	 * @param res 成功回调参数
	 */
	open var success: ((res: StartAccelerometerSuccess) -> Unit)? = null,
	/**
	 * 接口调用失败的回调函数
	 * @param error 失败回调参数
	 */
	open var fail: ((error: IStartAccelerometerFail) -> Unit)? = null,
	/**
	 * 接口调用结束的回调函数（调用成功、失败都会执行）
	 * @param res 结束回调参数
	 */
	open var complete: ((res: Any) -> Unit)? = null,
) : UTSObject()
