package uts.sdk.modules.DCloudUniMemory

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.numberEquals

val callbacks: UTSArray<(OnMemoryWarningCallbackResult) -> Unit> = UTSArray<(OnMemoryWarningCallbackResult) -> Unit>()

/**
 * The app context the system's memory signals are taken from; null while no callback is registered.
 */
var listeningContext: Context? = null

val memoryListener = object : ComponentCallbacks2 {
	override fun onTrimMemory(level: Int) {
		// Goes through a copy, so a callback may call offMemoryWarning.
		for (callback in callbacks.toList()) {
			callback(OnMemoryWarningCallbackResult(level = level))
		}
	}

	override fun onConfigurationChanged(newConfig: Configuration) {}

	@Deprecated("Deprecated in Java")
	override fun onLowMemory() {}
}

/**
 * 监听内存不足告警事件
 * @param callback 内存不足告警时的回调函数
 */
fun onMemoryWarning(callback: (res: OnMemoryWarningCallbackResult) -> Unit) {
	// Duplicates are ignored, so one off call is enough to remove a callback.
	if (callbacks.contains(callback)) {
		return
	}
	callbacks.push(callback)
	if (listeningContext == null) {
		listeningContext = UTSAndroid.getAppContext()
		listeningContext?.registerComponentCallbacks(memoryListener)
	}
}

/**
 * 取消监听内存不足告警事件
 * @param callback 需要移除的监听回调，为空时移除所有监听
 */
fun offMemoryWarning(callback: ((res: OnMemoryWarningCallbackResult) -> Unit)? = null) {
	if (callback == null) {
		callbacks.length = 0
	} else {
		callbacks.remove(callback)
	}
	if (numberEquals(callbacks.length, 0)) {
		listeningContext?.unregisterComponentCallbacks(memoryListener)
		listeningContext = null
	}
}
