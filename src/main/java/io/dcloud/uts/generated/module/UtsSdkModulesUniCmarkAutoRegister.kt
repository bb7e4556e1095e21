package io.dcloud.uts.generated.module

/**
 * Start-up registrar of uni-cmark: it has no components, and registers the module's bridge methods.
 */
object UtsSdkModulesUniCmarkAutoRegister {
    fun registerComponents() {}

    fun registerMethods() {
        uts.sdk.modules.uniCmark.UniUTSMethodRegister.registerUTSMethod()
    }
}
