/*
 * Stand-in for the script runtime's Promise: settles once, with a value or a reason, and runs the
 * handlers of then and catch when it has settled.
 */
package io.dcloud.uts

@Suppress("UNCHECKED_CAST")
class UTSPromise<T>(executor: (resolve: (T) -> Unit, reject: (reason: Any?) -> Unit) -> Unit) {
    private var settled = false
    private var rejected = false
    private var outcome: Any? = null
    private val handlers = ArrayList<() -> Unit>()

    init {
        try {
            executor({ value -> settle(false, value) }, { reason -> settle(true, reason) })
        } catch (e: Throwable) {
            settle(true, e)
        }
    }

    private fun settle(rejected: Boolean, outcome: Any?) {
        if (settled) {
            return
        }
        settled = true
        this.rejected = rejected
        this.outcome = outcome
        handlers.forEach { it() }
        handlers.clear()
    }

    /**
     * Runs the handler at once, on the calling thread, when already settled, unlike a script
     * Promise, which always runs then and catch handlers later.
     */
    private fun whenSettled(handler: () -> Unit) {
        if (settled) handler() else handlers.add(handler)
    }

    fun <R> then(onFulfilled: (value: T) -> R): UTSPromise<R> = UTSPromise { resolve, reject ->
        whenSettled {
            if (rejected) {
                reject(outcome)
            } else {
                try {
                    resolve(onFulfilled(outcome as T))
                } catch (e: Throwable) {
                    reject(e)
                }
            }
        }
    }

    fun catch(onRejected: (reason: Any?) -> Unit): UTSPromise<Any?> = UTSPromise { resolve, _ ->
        whenSettled {
            if (rejected) {
                onRejected(outcome)
                resolve(null)
            } else {
                resolve(outcome)
            }
        }
    }
}
