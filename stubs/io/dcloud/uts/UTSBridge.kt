/*
 * Stand-in for the script runtime's bridge (the host program, not rebuilt here). Modules register
 * one function per module name; the script side calls it with a method id and its arguments.
 */
package io.dcloud.uts

object UTSBridge {
    private val modules = HashMap<String, (methodId: Number, args: Array<Any?>) -> Any?>()

    fun registerUTSMethod(name: String, method: (methodId: Number, args: Array<Any?>) -> Any?) {
        modules[name] = method
    }

    /**
     * Hands a Kotlin object to the script side, which passes it back as args[0] when it calls one
     * of the object's methods.
     */
    fun registerJavaScriptClassInstance(instance: Any): Any = instance

    /** How the script side calls a registered module method. */
    fun callUTSMethod(name: String, methodId: Number, vararg args: Any?): Any? {
        val method = modules[name] ?: throw UTSError("module $name is not registered")
        return method(methodId, arrayOf(*args))
    }
}
