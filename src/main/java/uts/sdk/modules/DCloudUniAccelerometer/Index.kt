/*
 * Keeps one module-wide accelerometer session that links caller callbacks to the platform
 * AccelerometerNative bridge. The callbacks list, the started flag and the nativeListenerBound
 * flag are shared by all public functions. onAccelerometerChange binds the native listener, starts
 * the sensor if needed and registers the callback. Each native reading then goes through
 * dispatchAccelerometerChange, which rescales the axes and calls every registered callback.
 * startAccelerometer and stopAccelerometer turn non-zero native codes into fail objects, and each
 * result is delivered to success or fail first and then to complete.
 */
package uts.sdk.modules.DCloudUniAccelerometer

import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals

val AccelerometerUniErrorSubject = "uni-accelerometer"

/**
 * Set once the native listener is installed. offAccelerometerChange clears it when the callback
 * list empties, so the next ensureNativeListener installs the listener again.
 */
var nativeListenerBound: Boolean = false

/**
 * True only after AccelerometerNative.start returned 0. Start and stop skip the native call and
 * just report success when this already matches the request.
 */
var started: Boolean = false

/**
 * Fallback messages keyed by errCode, used by the create…Fail helpers only when no errMsg is
 * passed.
 */
val AccelerometerUniErrors: Map<Number, String> = Map<Number, String>(
	_uA(
		_uA(601, "accelerometer not supported"),
		_uA(602, "start accelerometer failed"),
		_uA(603, "stop accelerometer failed"),
		_uA(604, "native internal error"),
		_uA(701, "android sensor manager unavailable"),
		_uA(702, "android accelerometer unavailable"),
		_uA(703, "android register listener failed"),
		_uA(801, "ios accelerometer unavailable"),
		_uA(802, "ios motion manager init failed"),
		_uA(803, "ios start accelerometer failed"),
		_uA(804, "ios stop accelerometer failed"),
		_uA(501, "harmony accelerometer unavailable"),
		_uA(502, "harmony subscribe accelerometer failed"),
		_uA(503, "harmony unsubscribe accelerometer failed"),
		_uA(901, "web accelerometer unsupported")
	)
)

/**
 * Divisor applied to every raw axis reading; the negative sign flips the axis direction as well as
 * scaling it.
 */
val gravityAcceleration: Number = 9.8 * -1

val startOkMsg: String = "startAccelerometer:ok"

val stopOkMsg: String = "stopAccelerometer:ok"

val defaultInterval: String = "normal"

/**
 * Registered listeners in registration order. Dispatch calls them in this order, and hasCallback
 * keeps each function instance at most once.
 */
val callbacks: UTSArray<(OnAccelerometerChangeCallbackResult) -> Unit> = UTSArray<(OnAccelerometerChangeCallbackResult) -> Unit>()

fun createStartAccelerometerFail(
	errCode: Number,
	errMsg: String? = null,
	data: UTSJSONObject? = null,
	cause: UTSError? = null
): StartAccelerometerFailImpl {
	val fail = StartAccelerometerFailImpl(errCode = errCode)
	// An explicit errMsg wins, then the table text, then an empty string for a code missing from
	// the table.
	fail.errMsg = errMsg ?: (AccelerometerUniErrors.get(errCode) ?: "")
	fail.data = data
	// cause is only assigned when one is given, so otherwise the inherited value is left
	// untouched.
	if (cause != null) {
		fail.cause = cause
	}
	return fail
}

fun createStopAccelerometerFail(
	errCode: Number,
	errMsg: String? = null,
	data: UTSJSONObject? = null,
	cause: UTSError? = null
): StopAccelerometerFailImpl {
	val fail = StopAccelerometerFailImpl(errCode = errCode)
	fail.errMsg = errMsg ?: (AccelerometerUniErrors.get(errCode) ?: "")
	fail.data = data
	if (cause != null) {
		fail.cause = cause
	}
	return fail
}

/**
 * Converts a reading to multiples of the divisor with inverted sign. For example, 19.6 gives -2
 * and -9.8 gives 1.
 */
fun normalizeMetersPerSecondSquared(value: Number): Number {
	return value / gravityAcceleration
}

fun normalizeMetersPerSecondSquaredAxes(x: Number, y: Number, z: Number): UTSArray<Number> {
	return _uA<Number>(
		normalizeMetersPerSecondSquared(x),
		normalizeMetersPerSecondSquared(y),
		normalizeMetersPerSecondSquared(z)
	)
}

fun createStartAccelerometerSuccess(errMsg: String): StartAccelerometerSuccess {
	return StartAccelerometerSuccess(errMsg)
}

fun createStopAccelerometerSuccess(errMsg: String): StopAccelerometerSuccess {
	return StopAccelerometerSuccess(errMsg)
}

/**
 * Only "game" and "ui" pass through. Null, "normal" or any other string becomes "normal".
 */
fun normalizeInterval(interval: String?): String {
	if (interval == "game") {
		return interval
	}
	if (interval == "ui") {
		return interval
	}
	return defaultInterval
}

/**
 * Matches with ==, which for Kotlin lambdas is instance identity, so a new lambda with the same
 * body does not match.
 */
fun hasCallback(callback: (OnAccelerometerChangeCallbackResult) -> Unit): Boolean {
	var index: Number = 0
	while(index < callbacks.length){
		if (callbacks[index] == callback) {
			return true
		}
		index++
	}
	return false
}

/**
 * Removes only the first match; duplicates cannot exist because onAccelerometerChange checks
 * hasCallback first.
 */
fun removeCallback(callback: (OnAccelerometerChangeCallbackResult) -> Unit) {
	var index: Number = 0
	while(index < callbacks.length){
		if (callbacks[index] == callback) {
			callbacks.splice(start = index, deleteCount = 1)
			return
		}
		index++
	}
}

fun dispatchAccelerometerChange(x: Number, y: Number, z: Number) {
	val normalizedAxes = normalizeMetersPerSecondSquaredAxes(x = x, y = y, z = z)
	val result = OnAccelerometerChangeCallbackResult(
		x = normalizedAxes[0],
		y = normalizedAxes[1],
		z = normalizedAxes[2]
	)
	var index: Number = 0
	while(index < callbacks.length){
		val callback = callbacks[index]
		// Each callback receives its own copy of the result, so one callback changing its argument
		// does not affect what the next one sees.
		callback(OnAccelerometerChangeCallbackResult(x = result.x, y = result.y, z = result.z))
		index++
	}
}

/**
 * Guards against registering the native listener twice while it is still bound.
 */
fun ensureNativeListener() {
	if (nativeListenerBound) {
		return
	}
	AccelerometerNative.setListener { x: Number, y: Number, z: Number ->
		dispatchAccelerometerChange(x = x, y = y, z = z)
	}
	nativeListenerBound = true
}

fun callStartSuccess(options: StartAccelerometerOptions?) {
	// The same success object goes to success and then to complete.
	val successResult = createStartAccelerometerSuccess(errMsg = startOkMsg)
	options?.success?.invoke(successResult)
	options?.complete?.invoke(successResult)
}

fun callStartFail(options: StartAccelerometerOptions?, fail: IStartAccelerometerFail) {
	options?.fail?.invoke(fail)
	options?.complete?.invoke(fail)
}

fun callStopSuccess(options: StopAccelerometerOptions?) {
	val successResult = createStopAccelerometerSuccess(errMsg = stopOkMsg)
	options?.success?.invoke(successResult)
	options?.complete?.invoke(successResult)
}

fun callStopFail(options: StopAccelerometerOptions?, fail: IStopAccelerometerFail) {
	options?.fail?.invoke(fail)
	options?.complete?.invoke(fail)
}

/**
 * Payload attached to fail objects so callers can see the raw platform code and which action
 * failed.
 */
fun createNativeData(nativeCode: Number, action: String): UTSJSONObject {
	return _uO(
		"platformCode" to nativeCode,
		"action" to action
	)
}

fun mapStartNativeError(nativeCode: Number): IStartAccelerometerFail {
	val data = createNativeData(nativeCode = nativeCode, action = "startAccelerometer")
	var errCode: Number = 604
	// Android-specific native codes are passed through, anything else is a generic start failure
	if (numberEquals(nativeCode, 701) || numberEquals(nativeCode, 702) || numberEquals(nativeCode, 703)) {
		errCode = nativeCode
	} else {
		errCode = 602
	}
	// Traced: native code 702 yields errCode 702, while code 5 yields 602. In both cases the
	// message is "startAccelerometer:fail", not the table text.
	return createStartAccelerometerFail(errCode = errCode, errMsg = "startAccelerometer:fail", data = data)
}

fun mapStopNativeError(nativeCode: Number): IStopAccelerometerFail {
	val data = createNativeData(nativeCode = nativeCode, action = "stopAccelerometer")
	var errCode: Number = 604
	// Android-specific native codes are passed through, anything else is a generic stop failure
	if (numberEquals(nativeCode, 701) || numberEquals(nativeCode, 702) || numberEquals(nativeCode, 703)) {
		errCode = nativeCode
	} else {
		errCode = 603
	}
	return createStopAccelerometerFail(errCode = errCode, errMsg = "stopAccelerometer:fail", data = data)
}

/**
 * 监听加速度数据
 * @param callback 加速度数据变化时的回调函数
 */
fun onAccelerometerChange(callback: (res: OnAccelerometerChangeCallbackResult) -> Unit) {
	// The listener is bound before starting so readings that arrive right after the start reach
	// dispatch.
	ensureNativeListener()
	if (!started) {
		// Started without options, so a failure reaches no callback. started stays false and the
		// next registration tries again.
		startAccelerometer()
	}
	// A repeated registration still triggers the start attempt above but is not added twice.
	if (hasCallback(callback)) {
		return
	}
	callbacks.push(callback)
}

/**
 * 停止监听加速度数据
 * @param callback 需要移除的监听回调，为空时移除所有监听
 */
fun offAccelerometerChange(callback: ((res: OnAccelerometerChangeCallbackResult) -> Unit)? = null) {
	if (callback == null) {
		// Setting length to 0 empties the shared array in place.
		callbacks.length = 0
	} else {
		removeCallback(callback)
	}
	// Only the native listener is detached; started is not changed, so stopAccelerometer is still
	// what stops the sensor.
	if (numberEquals(callbacks.length, 0)) {
		AccelerometerNative.removeListener()
		nativeListenerBound = false
	}
}

/**
 * 开始监听加速度数据
 * @param options 接口调用的参数
 */
fun startAccelerometer(options: StartAccelerometerOptions? = null) {
	ensureNativeListener()
	// Already running, so this reports success without calling native start, and the new options'
	// interval is not applied.
	if (started) {
		callStartSuccess(options)
		return
	}
	val interval = normalizeInterval(interval = options?.interval)
	val nativeCode = AccelerometerNative.start(interval = interval)
	// 0 means success; any other code is mapped through mapStartNativeError.
	if (nativeCode != 0) {
		callStartFail(options, mapStartNativeError(nativeCode = nativeCode))
		return
	}
	started = true
	callStartSuccess(options)
}

/**
 * 停止监听加速度数据
 * @param options 接口调用的参数
 */
fun stopAccelerometer(options: StopAccelerometerOptions? = null) {
	if (!started) {
		callStopSuccess(options)
		return
	}
	val nativeCode = AccelerometerNative.stop()
	// On failure started stays true, so a later stopAccelerometer call tries the native stop
	// again.
	if (nativeCode != 0) {
		callStopFail(options, mapStopNativeError(nativeCode = nativeCode))
		return
	}
	started = false
	callStopSuccess(options)
}
