/*
 * Builds the error a vibrateShort fail callback gets, looking up its message by code in
 * VibrateUniErrors.
 */
package uts.sdk.modules.DCloudUniVibrate

import io.dcloud.uniapp.UniError

open class VibrateShortFailImpl(errCode: Number) : UniError(), IVibrateShortFail  {
    override lateinit var errCode: Number;
    init {
        this.errSubject = VibrateUniErrorSubject
        this.errCode = errCode
        // A code with no entry leaves errMsg empty instead of null.
        this.errMsg = VibrateUniErrors.get(errCode) ?: ""
    }
}
