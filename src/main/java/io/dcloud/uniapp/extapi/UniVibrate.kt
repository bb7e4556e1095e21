/*
 * Re-exports DCloudUniVibrate's vibrateShort and vibrateLong function values, each taking its own
 * options type and returning Unit.
 */
package io.dcloud.uniapp.extapi

import kotlin.Unit
import uts.sdk.modules.DCloudUniVibrate.VibrateLongOptions
import uts.sdk.modules.DCloudUniVibrate.VibrateShortOptions

val vibrateShort: Function1<VibrateShortOptions, Unit> = uts.sdk.modules.DCloudUniVibrate.vibrateShort

val vibrateLong: Function1<VibrateLongOptions, Unit> = uts.sdk.modules.DCloudUniVibrate.vibrateLong
