package io.dcloud.uts.generated.module

/**
 * Start-up registrar of _uni-sse: it has no components, and registers the module's bridge methods.
 */
object IoDcloudUtsUniSseAutoRegister {
    fun registerComponents() {}

    fun registerMethods() {
        uts.sdk.modules.DCloudUniSse.UniUTSMethodRegister.registerUTSMethod()
    }
}
