/*
 * Stand-ins for the start-up registrars of the runtime's own modules, whose code this source does
 * not hold (memory and web-view are here, but have no bridge register): they register nothing.
 */
package io.dcloud.uts.generated.module

/**
 * Every object below inherits both empty functions, so registering any of them adds no UTSBridge
 * entry, and callUTSMethod with that module's name throws UTSError unless something else registers
 * it.
 */
open class NoModuleAutoRegister {
    fun registerComponents() {}

    fun registerMethods() {}
}

object IoDcloudUniGetNetworkTypeAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsImageAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsPromptAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniActionSheetAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniArrayBufferToBase64AutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniBase64ToArrayBufferAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniCanvasDom2AutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniChooseMediaAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniClipboardAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniCrashAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniCreateInnerAudioContextAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniCreateRequestPermissionListenerAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniDialogPageAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniEventAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniExitAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniFileSystemManagerAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniFormAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniGetAccessibilityInfoAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniGetAppAuthorizeSettingAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniGetAppBaseInfoAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniGetDeviceInfoAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniGetSystemInfoAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniGetSystemSettingAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniKeyboardAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniLoadingAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniMemoryAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniModalAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniNetworkAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniOpenAppAuthorizeSettingAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniOpenDocumentAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniPreviewImageAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniPrivacyAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniPullDownRefreshAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniRecorderAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniRequestSystemPermissionAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniRpx2pxAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniScreenBrightnessAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniSecureNetworkAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniShowLoadingAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniStorageAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniThemeAutoRegister : NoModuleAutoRegister()
object IoDcloudUtsUniWebsocketAutoRegister : NoModuleAutoRegister()
object UtsSdkModulesUniWebViewAutoRegister : NoModuleAutoRegister()
