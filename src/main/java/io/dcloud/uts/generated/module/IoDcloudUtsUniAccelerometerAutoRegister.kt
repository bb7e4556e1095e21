package io.dcloud.uts.generated.module

/**
 * Start-up registrar of _uni-accelerometer: it has no components, and registers the module's bridge methods.
 */
object IoDcloudUtsUniAccelerometerAutoRegister {
    fun registerComponents() {}

    fun registerMethods() {
        uts.sdk.modules.DCloudUniAccelerometer.UniUTSMethodRegister.registerUTSMethod()
    }
}
