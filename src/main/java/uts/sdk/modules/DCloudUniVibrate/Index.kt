/*
 * Implements the short and long vibrate calls. Each asks VibrateNative, treats a zero return as
 * success and any other value as an error code, then reports through the options' callbacks,
 * calling complete last on both paths.
 */
package uts.sdk.modules.DCloudUniVibrate

import io.dcloud.uts.Map
import io.dcloud.uts._uA

val VibrateUniErrorSubject: String = "uni-vibrate"
/**
 * Maps each error code to its message; VibrateLongFailImpl looks up its errMsg here.
 */
val VibrateUniErrors: Map<Number, String> = Map<Number, String>(_uA(
	_uA(9001001, "vibrate:fail app context is null"),
	_uA(9001002, "vibrate:fail system not support"),
	_uA(9001003, "vibrate:fail trigger vibrator failed"),
))

fun createVibrateShortFail(code: Number): IVibrateShortFail {
	return VibrateShortFailImpl(code)
}

fun createVibrateLongFail(code: Number): IVibrateLongFail {
	return VibrateLongFailImpl(code)
}

val vibrateShort = fun(options: VibrateShortOptions) {
	val ret = VibrateNative.vibrateShort(options.type)
	if (ret == 0) {
		val res = VibrateShortSuccess(
			errMsg = "vibrateShort:ok"
		)
		options.success?.invoke(res)
		options.complete?.invoke(res)
		// Returning here keeps fail and complete from running a second time after a success.
		return
	}
	val fail = createVibrateShortFail(ret)
	options.fail?.invoke(fail)
	options.complete?.invoke(fail)
}

val vibrateLong = fun(options: VibrateLongOptions) {
	val ret = VibrateNative.vibrateLong()
	if (ret == 0) {
		val res = VibrateLongSuccess(
			errMsg = "vibrateLong:ok"
		)
		options.success?.invoke(res)
		options.complete?.invoke(res)
		return
	}
	// The nonzero return becomes errCode, so 9001002 yields the "system not support" message.
	val fail = createVibrateLongFail(ret)
	options.fail?.invoke(fail)
	options.complete?.invoke(fail)
}
