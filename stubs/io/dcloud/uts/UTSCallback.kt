/*
 * Stand-in for the script runtime's handle on a script function. It is also a two-argument Kotlin
 * function, so a module may call it directly as a (res, err) callback.
 */
package io.dcloud.uts

open class UTSCallback(private val function: (args: Array<out Any?>) -> Unit) : (Any?, Any?) -> Unit {
    /** The Kotlin function a module made for this callback, kept so the module can reuse it. */
    var fnJS: Any? = null

    fun invoke(vararg args: Any?) {
        function(args)
    }

    override fun invoke(res: Any?, err: Any?) {
        function(arrayOf(res, err))
    }
}
