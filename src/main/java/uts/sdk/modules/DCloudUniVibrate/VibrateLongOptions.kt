/*
 * Holds vibrateLong's optional success, fail and complete callbacks; null means the callback is
 * not requested.
 */
package uts.sdk.modules.DCloudUniVibrate

import io.dcloud.uts.UTSObject

open class VibrateLongOptions (
	open var success: ((VibrateLongSuccess) -> Unit)? = null,
	open var fail: ((IVibrateLongFail) -> Unit)? = null,
	open var complete: ((any: Any?) -> Unit)? = null
) : UTSObject()
