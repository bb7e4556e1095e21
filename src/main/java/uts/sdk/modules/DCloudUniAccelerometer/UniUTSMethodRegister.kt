/*
 * Dispatches bridge calls for the "_uni-accelerometer" module to the accelerometer functions by
 * numeric method id 0 to 3, after checking how many arguments arrived. Options objects arrive as
 * UTSJSONObject and are turned into typed StartAccelerometerOptions or StopAccelerometerOptions by
 * the two factory methods. Each incoming UTSCallback is wrapped at most once. The Kotlin wrapper
 * is stored in its fnJS field and reused, so passing the same callback object again yields the
 * same function instance. No call is dispatched until registerUTSMethod has installed the handler.
 */
package uts.sdk.modules.DCloudUniAccelerometer

import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

open class UniUTSMethodRegister {
    companion object {
        fun createUTSStartAccelerometerOptions(options: UTSJSONObject): StartAccelerometerOptions {
            // The nullable cast lets a null interval through, but any non-String value makes the
            // cast throw.
            val interval = options.get("interval") as String?
            val successCallback = if (options.hasOwnProperty("success") && options.get("success") != null) {
                // fnJS holds the wrapper cached by an earlier conversion. The cast to a function
                // type is unchecked, so it does not fail here.
                val fn = (options.get("success") as UTSCallback).fnJS as ((result: StartAccelerometerSuccess) -> Unit)?
                if (fn != null) {
                    // Reuse the cached wrapper. Otherwise create one that forwards the result to
                    // the callback's invoke and store it in fnJS for next time.
                    fn
                } else {
                    { success: StartAccelerometerSuccess ->
                        (options.get("success") as UTSCallback).invoke(success)
                    }.also { (options.get("success") as UTSCallback).fnJS = it }
                }
            } else {
                null
            }
            // Same pattern as success, written as an anonymous function, for the fail callback
            // typed IStartAccelerometerFail.
            val failCallback = if (options.hasOwnProperty("fail") && options.get("fail") != null) {
                val fn = (options.get("fail") as UTSCallback).fnJS as ((result: IStartAccelerometerFail) -> Unit)?
                if (fn != null) {
                    fn
                } else {
                    (fun(fail: IStartAccelerometerFail) {
                        (options.get("fail") as UTSCallback).invoke(fail)
                    }).also { (options.get("fail") as UTSCallback).fnJS = it }
                }
            } else {
                null
            }
            // The complete callback accepts any result type.
            val completeCallback = if (options.hasOwnProperty("complete") && options.get("complete") != null) {
                val fn = (options.get("complete") as UTSCallback).fnJS as ((res: Any) -> Unit)?
                if (fn != null) {
                    fn
                } else {
                    (fun(res: Any) {
                        (options.get("complete") as UTSCallback).invoke(res)
                    }).also { (options.get("complete") as UTSCallback).fnJS = it }
                }
            } else {
                null
            }
            // Arguments are positional: interval first, then success, fail and complete.
            return StartAccelerometerOptions(interval, successCallback, failCallback, completeCallback)
        }
        /**
         * Mirrors the start conversion but reads no interval, since StopAccelerometerOptions has
         * none.
         */
        fun createUTSStopAccelerometerOptions(options: UTSJSONObject): StopAccelerometerOptions {
            val successCallback = if (options.hasOwnProperty("success") && options.get("success") != null) {
                val fn = (options.get("success") as UTSCallback).fnJS as ((result: StopAccelerometerSuccess) -> Unit)?
                if (fn != null) {
                    fn
                } else {
                    { success: StopAccelerometerSuccess ->
                        (options.get("success") as UTSCallback).invoke(success)
                    }.also { (options.get("success") as UTSCallback).fnJS = it }
                }
            } else {
                null
            }
            val failCallback = if (options.hasOwnProperty("fail") && options.get("fail") != null) {
                val fn = (options.get("fail") as UTSCallback).fnJS as ((result: IStopAccelerometerFail) -> Unit)?
                if (fn != null) {
                    fn
                } else {
                    { fail: IStopAccelerometerFail ->
                        (options.get("fail") as UTSCallback).invoke(fail)
                    }.also {
                        (options.get("fail") as UTSCallback).fnJS = it
                    }
                }
            } else {
                null
            }
            val completeCallback = if (options.hasOwnProperty("complete") && options.get("complete") != null) {
                val fn = (options.get("complete") as UTSCallback).fnJS as ((res: Any) -> Unit)?
                if (fn != null) {
                    // The new wrapper's parameter is Any?, while the cached value is read as
                    // taking Any.
                    fn
                } else {
                    { res: Any? ->
                        (options.get("complete") as UTSCallback).invoke(res)
                    }.also {
                        (options.get("complete") as UTSCallback).fnJS = it
                    }
                }
            } else {
                null
            }
            return StopAccelerometerOptions(successCallback, failCallback, completeCallback)
        }
        fun registerUTSMethod() {
            // One handler serves every method of the module; methodId selects the target and args
            // carries the bridged values.
            UTSBridge.registerUTSMethod("_uni-accelerometer") { methodId: Number, args: Array<Any?> ->
                if (numberEquals(methodId, 0)) {
                    // onAccelerometerChange needs exactly one argument. For example, two arguments
                    // throw "onAccelerometerChange parameters length error, got 2 parameters".
                    if (args.size != 1) {
                        throw UTSError("onAccelerometerChange parameters length error, got ".plus(args.size).plus(" parameters"))
                    }
                    // args[0] is cast directly to UTSCallback, so it must be present. The elvis
                    // reuses the cached fnJS wrapper or creates one and caches it.
                    onAccelerometerChange(
                        (args[0] as UTSCallback).fnJS as ((result: OnAccelerometerChangeCallbackResult) -> Unit)? ?: { result: OnAccelerometerChangeCallbackResult ->
                            (args[0] as UTSCallback).invoke(result)
                        }.also { (args[0] as UTSCallback).fnJS = it }
                    )
                } else if (numberEquals(methodId, 1)) {
                    // Accepts zero or one argument. Both zero arguments and a null first argument
                    // pass null to offAccelerometerChange.
                    when (args.size) {
                        0 -> offAccelerometerChange(null)
                        // Wrapping goes through the same fnJS cache as registration, so passing
                        // the same UTSCallback object yields the same function instance given to
                        // onAccelerometerChange.
                        1 -> offAccelerometerChange(
                            if (args[0] != null) {
                                (args[0] as UTSCallback).fnJS as ((callback: OnAccelerometerChangeCallbackResult) -> Unit)? ?: { callback: OnAccelerometerChangeCallbackResult ->
                                    (args[0] as UTSCallback).invoke(callback)
                                }.also {
                                    (args[0] as UTSCallback).fnJS = it
                                }
                            } else {
                                null
                            }
                        )
                        else -> throw UTSError(
                            "offAccelerometerChange parameters length error, got ".plus(args.size).plus(" parameters")
                        )
                    }
                } else if (numberEquals(methodId, 2)) {
                    // Omitted or null options reach startAccelerometer as null; otherwise the JSON
                    // object is converted first.
                    when (args.size) {
                        0 -> startAccelerometer(null)
                        1 -> startAccelerometer(
                            if (args[0] != null) {
                                createUTSStartAccelerometerOptions(args[0] as UTSJSONObject)
                            } else {
                                null
                            }
                        )
                        else -> throw UTSError(
                            "startAccelerometer parameters length error, got ".plus(args.size).plus(" parameters")
                        )
                    }
                } else if (numberEquals(methodId, 3)) {
                    // Same argument rules as startAccelerometer, using the stop options
                    // conversion.
                    when (args.size) {
                        0 -> stopAccelerometer(null)
                        1 -> stopAccelerometer(
                            if (args[0] != null) {
                                createUTSStopAccelerometerOptions(args[0] as UTSJSONObject)
                            } else {
                                null
                            }
                        )
                        else -> throw UTSError(
                            "stopAccelerometer parameters length error, got ".plus(args.size).plus(" parameters")
                        )
                    }
                } else {
                    // Any other id, for example 4, throws "methodId 4 not found in module
                    // _uni-accelerometer", with the id written in base 10.
                    throw UTSError(
                        "methodId ".plus(methodId.toString(10))
                            .plus(" not found in module _uni-accelerometer")
                    )
                }
            }
        }
    }
}
