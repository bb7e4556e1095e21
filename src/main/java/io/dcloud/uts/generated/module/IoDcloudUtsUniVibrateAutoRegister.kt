package io.dcloud.uts.generated.module

/**
 * Start-up registrar of _uni-vibrate: it has no components, and registers the module's bridge methods.
 */
object IoDcloudUtsUniVibrateAutoRegister {
    fun registerComponents() {}

    fun registerMethods() {
        uts.sdk.modules.DCloudUniVibrate.UniUTSMethodRegister.registerUTSMethod()
    }
}
