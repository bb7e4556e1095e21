/*
 * Registers one dispatcher under the name "uni-cmark" that routes bridge calls by numeric id: id 0
 * passes a single string to md2json and returns its result, id 1 starts initCmark and reports the
 * outcome through a callback, and any other id throws.
 */
package uts.sdk.modules.uniCmark

import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

class UniUTSMethodRegister {
    companion object {
        public fun registerUTSMethod() {
            UTSBridge.registerUTSMethod("uni-cmark") { methodId, args ->
                if (numberEquals(methodId, 0)) {
                    // Both ids take exactly one argument; any other count throws a UTSError naming
                    // the method and the count received.
                    if (args.size != 1) {
                        throw UTSError("md2json parameters length error, got " + args.size + " parameters")
                    }
                    return@registerUTSMethod md2json(args[0] as String)
                } else if (numberEquals(methodId, 1)) {
                    if (args.size != 1) {
                        throw UTSError("initCmark parameters length error, got " + args.size + " parameters")
                    }
                    // The single argument is a (res, err) callback that receives the promise outcome
                    initCmark().then({ res ->
                        (args[0] as ((res: Any?, err: Any?) -> Unit)).invoke(res, null)
                    }).catch { err ->
                        (args[0] as ((res: Any?, err: Any?) -> Unit)).invoke(null, err)
                    }
                    // Returns null at once, while the callback fires later with err null on
                    // success or res null on failure.
                    return@registerUTSMethod null
                } else {
                    // toString(10) prints the id in base 10 for the error message.
                    throw UTSError("methodId " + methodId.toString(10) + " not found in module uni-cmark")
                }
            }
        }
    }
}
