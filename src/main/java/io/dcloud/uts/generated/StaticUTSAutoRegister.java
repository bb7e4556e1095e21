/*
 * Runs a two-pass startup registration across a fixed set of 47 module registrar singletons, each
 * reached through its static INSTANCE field. registerAll is the single entry point. It first asks
 * every registrar to register its components, and only after that pass has finished does it ask
 * every registrar to register its methods. Both passes walk the same registrars in the same order,
 * sorted by class name, so a module added to one list has to be added to the other to take part in
 * both. The class keeps no state of its own, and every effect happens inside the registrars.
 */
package io.dcloud.uts.generated;

import io.dcloud.uts.generated.module.IoDcloudUniGetNetworkTypeAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsImageAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsPromptAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniAccelerometerAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniActionSheetAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniArrayBufferToBase64AutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniBase64ToArrayBufferAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniCanvasDom2AutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniChooseMediaAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniClipboardAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniCrashAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniCreateInnerAudioContextAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniCreateRequestPermissionListenerAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniDialogPageAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniEventAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniExitAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniFileSystemManagerAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniFormAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniGetAccessibilityInfoAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniGetAppAuthorizeSettingAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniGetAppBaseInfoAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniGetDeviceInfoAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniGetSystemInfoAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniGetSystemSettingAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniKeyboardAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniLoadingAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniMemoryAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniModalAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniNetworkAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniOpenAppAuthorizeSettingAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniOpenDocumentAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniPreviewImageAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniPrivacyAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniPullDownRefreshAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniRecorderAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniRequestSystemPermissionAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniRpx2pxAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniScreenBrightnessAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniSecureNetworkAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniShowLoadingAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniSseAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniStorageAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniThemeAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniVibrateAutoRegister;
import io.dcloud.uts.generated.module.IoDcloudUtsUniWebsocketAutoRegister;
import io.dcloud.uts.generated.module.UtsSdkModulesUniCmarkAutoRegister;
import io.dcloud.uts.generated.module.UtsSdkModulesUniWebViewAutoRegister;

/** Static registration for UTS modules: all components first, then all methods. */
public final class StaticUTSAutoRegister {
  /**
   * The private constructor and the final modifier stop the class from being instantiated or
   * subclassed, so the static methods are the only way to use it.
   */
  private StaticUTSAutoRegister() {}

  /**
   * Makes 94 calls in total: 47 component registrations, then 47 method registrations, all on the
   * calling thread. Nothing here records that registration has already run, so each call repeats
   * both passes against the same singletons. If a registrar throws, the exception propagates
   * straight out. Every registrar after it in that pass is skipped, and if the failure is in the
   * component pass, the whole method pass is skipped as well.
   */
  public static void registerAll() {
    // Must come first. When any module's methods are registered, every module's components are
    // already registered, not just the components of that same module.
    registerNativeComponents();
    // Reached only if the component pass returned normally, so method registration never runs on a
    // partly finished component pass.
    registerKotlinExportMethods();
  }

  /**
   * Calls registerComponents on each registrar in class-name order, and each call completes before
   * the next one starts. The order of these lines is the only ordering between different modules'
   * component registrations, so moving a line changes which module registers first.
   */
  private static void registerNativeComponents() {
    // This registrar comes before all the IoDcloudUts ones because, after the shared IoDcloudU
    // prefix, the letter n sorts before t.
    IoDcloudUniGetNetworkTypeAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsImageAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsPromptAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniAccelerometerAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniActionSheetAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniArrayBufferToBase64AutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniBase64ToArrayBufferAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniCanvasDom2AutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniChooseMediaAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniClipboardAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniCrashAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniCreateInnerAudioContextAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniCreateRequestPermissionListenerAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniDialogPageAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniEventAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniExitAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniFileSystemManagerAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniFormAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniGetAccessibilityInfoAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniGetAppAuthorizeSettingAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniGetAppBaseInfoAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniGetDeviceInfoAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniGetSystemInfoAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniGetSystemSettingAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniKeyboardAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniLoadingAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniMemoryAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniModalAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniNetworkAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniOpenAppAuthorizeSettingAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniOpenDocumentAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniPreviewImageAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniPrivacyAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniPullDownRefreshAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniRecorderAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniRequestSystemPermissionAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniRpx2pxAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniScreenBrightnessAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniSecureNetworkAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniShowLoadingAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniSseAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniStorageAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniThemeAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniVibrateAutoRegister.INSTANCE.registerComponents();
    IoDcloudUtsUniWebsocketAutoRegister.INSTANCE.registerComponents();
    // The two UtsSdkModules registrars close the list because their prefix sorts after every
    // IoDcloud name.
    UtsSdkModulesUniCmarkAutoRegister.INSTANCE.registerComponents();
    // Last component registration; the method pass begins only after this call returns.
    UtsSdkModulesUniWebViewAutoRegister.INSTANCE.registerComponents();
  }

  /**
   * Mirrors the component pass one for one, with the same 47 registrars in the same order, now
   * calling registerMethods. The names are written fully qualified here, but they resolve to the
   * same classes as the imports above. The method pass therefore reaches exactly the singletons
   * the component pass used.
   */
  private static void registerKotlinExportMethods() {
    // The first method registration runs only after all 47 component registrations, including the
    // last registrar's.
    io.dcloud.uts.generated.module.IoDcloudUniGetNetworkTypeAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsImageAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsPromptAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniAccelerometerAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniActionSheetAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniArrayBufferToBase64AutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniBase64ToArrayBufferAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniCanvasDom2AutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniChooseMediaAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniClipboardAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniCrashAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniCreateInnerAudioContextAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniCreateRequestPermissionListenerAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniDialogPageAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniEventAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniExitAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniFileSystemManagerAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniFormAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniGetAccessibilityInfoAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniGetAppAuthorizeSettingAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniGetAppBaseInfoAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniGetDeviceInfoAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniGetSystemInfoAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniGetSystemSettingAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniKeyboardAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniLoadingAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniMemoryAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniModalAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniNetworkAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniOpenAppAuthorizeSettingAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniOpenDocumentAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniPreviewImageAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniPrivacyAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniPullDownRefreshAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniRecorderAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniRequestSystemPermissionAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniRpx2pxAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniScreenBrightnessAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniSecureNetworkAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniShowLoadingAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniSseAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniStorageAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniThemeAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniVibrateAutoRegister.INSTANCE.registerMethods();
    io.dcloud.uts.generated.module.IoDcloudUtsUniWebsocketAutoRegister.INSTANCE.registerMethods();
    // Keeps the same tail as the component pass, so for every registrar, method registration
    // follows component registration in the same relative position.
    io.dcloud.uts.generated.module.UtsSdkModulesUniCmarkAutoRegister.INSTANCE.registerMethods();
    // Last call of the startup sequence. When it returns, registerAll returns, and every registrar
    // has been through both passes exactly once for that call.
    io.dcloud.uts.generated.module.UtsSdkModulesUniWebViewAutoRegister.INSTANCE.registerMethods();
  }
}
