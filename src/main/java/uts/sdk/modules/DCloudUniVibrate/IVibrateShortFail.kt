/*
 * Declares the failure type passed to vibrateShort's fail and complete callbacks.
 */
package uts.sdk.modules.DCloudUniVibrate

import io.dcloud.uniapp.IUniError

interface IVibrateShortFail : IUniError {
	override var errCode: Number;
}
