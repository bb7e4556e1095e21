/*
 * Bridges JS calls in module _uni-vibrate to the vibrate functions. registerUTSMethod installs a
 * handler that dispatches by methodId, turns the single JSON argument into an options object and
 * makes the call. Each callback key that is present and non-null is wrapped as a typed Kotlin
 * function; absent or null keys become null callbacks.
 */
package uts.sdk.modules.DCloudUniVibrate

import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

open class UniUTSMethodRegister {
	companion object {
		// Reuses the function cached on the JS callback, creating and caching it on first use
		@Suppress("UNCHECKED_CAST")
		private fun <T> callbackFunction(options: UTSJSONObject, key: String): (T) -> Unit {
			var fn = (options.get(key) as UTSCallback).fnJS
			if (fn == null) {
				// The wrapper looks the callback up again when it runs instead of capturing it.
				fn = fun(result: T) {
					(options.get(key) as UTSCallback).invoke(result)
				}
				(options.get(key) as UTSCallback).fnJS = fn
			}
			// The cast is unchecked because T is erased, and each caller chooses T for its key.
			return fn as (T) -> Unit
		}

		fun createUTSVibrateLongOptions(options: UTSJSONObject): VibrateLongOptions {
			return VibrateLongOptions(
				success = if (options.hasOwnProperty("success") && options.get("success") != null) callbackFunction<VibrateLongSuccess>(options, "success") else null,
				fail = if (options.hasOwnProperty("fail") && options.get("fail") != null) callbackFunction<IVibrateLongFail>(options, "fail") else null,
				complete = if (options.hasOwnProperty("complete") && options.get("complete") != null) callbackFunction<Any?>(options, "complete") else null
			)
		}

		fun createUTSVibrateShortOptions(options: UTSJSONObject): VibrateShortOptions {

			// The JSON must hold type as a String, or the cast throws.
			return VibrateShortOptions(
				type = options.get("type") as String,
				success = if (options.hasOwnProperty("success") && options.get("success") != null) callbackFunction<VibrateShortSuccess>(options, "success") else null,
				fail = if (options.hasOwnProperty("fail") && options.get("fail") != null) callbackFunction<IVibrateShortFail>(options, "fail") else null,
				complete = if (options.hasOwnProperty("complete") && options.get("complete") != null) callbackFunction<Any?>(options, "complete") else null
			)
		}

		fun registerUTSMethod() {
			UTSBridge.registerUTSMethod("_uni-vibrate") { methodId, args ->
				if (numberEquals(methodId, 0)) {
					// Method 0 is vibrateShort, and it accepts exactly one argument, the options
					// object.
					if (args.size != 1) {
						throw UTSError("vibrateShort parameters length error, got " + args.size + " parameters")
					}
					vibrateShort(createUTSVibrateShortOptions(args[0] as UTSJSONObject))
					// The handler returns Unit because the vibrate calls report only through
					// callbacks.
					Unit
				} else if (numberEquals(methodId, 1)) {
					if (args.size != 1) {
						throw UTSError("vibrateLong parameters length error, got " + args.size + " parameters")
					}
					vibrateLong(createUTSVibrateLongOptions(args[0] as UTSJSONObject))
					Unit
				} else {
					// Any methodId other than 0 or 1 throws; for example, 2 gives "methodId 2 not
					// found in module _uni-vibrate".
					throw UTSError("methodId " + methodId.toString(10) + " not found in module _uni-vibrate")
				}
			}
		}
	}
}
