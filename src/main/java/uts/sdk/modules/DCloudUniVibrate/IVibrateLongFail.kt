/*
 * Declares the failure type passed to vibrateLong's fail and complete callbacks.
 */
package uts.sdk.modules.DCloudUniVibrate

import io.dcloud.uniapp.IUniError

interface IVibrateLongFail : IUniError {
	override var errCode: Number;
}
