package uts.sdk.modules.DCloudUniVibrate

import android.os.VibrationEffect
import android.os.Vibrator
import io.dcloud.uts.UTSAndroid

/**
 * The app's vibrator. Each call returns 0 on success, else a code of VibrateUniErrors.
 */
object VibrateNative {
	/** A brief pulse, strongest for "heavy" and weakest for "light". */
	fun vibrateShort(type: String): Number {
		val amplitude = when (type) {
			"heavy" -> 255
			"light" -> 85
			else -> 170
		}
		return vibrate(VibrationEffect.createOneShot(15, amplitude))
	}

	fun vibrateLong(): Number {
		return vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
	}

	private fun vibrate(effect: VibrationEffect): Number {
		val context = UTSAndroid.getAppContext() ?: return 9001001
		val vibrator = context.getSystemService(Vibrator::class.java)
		if (vibrator == null || !vibrator.hasVibrator()) {
			return 9001002
		}
		try {
			vibrator.vibrate(effect)
		} catch (e: RuntimeException) {
			return 9001003
		}
		return 0
	}
}
