/*
 * Exposes the accelerometer change subscribe and unsubscribe functions and the start and stop
 * functions of the DCloudUniAccelerometer module as KFunction references in this package.
 */
package io.dcloud.uniapp.extapi

import kotlin.reflect.KFunction
import kotlin.Unit
import uts.sdk.modules.DCloudUniAccelerometer.onAccelerometerChange
import uts.sdk.modules.DCloudUniAccelerometer.offAccelerometerChange
import uts.sdk.modules.DCloudUniAccelerometer.startAccelerometer
import uts.sdk.modules.DCloudUniAccelerometer.stopAccelerometer

val onAccelerometerChange: KFunction<Unit> = ::onAccelerometerChange

val offAccelerometerChange: KFunction<Unit> = ::offAccelerometerChange

val startAccelerometer: KFunction<Unit> = ::startAccelerometer

val stopAccelerometer: KFunction<Unit> = ::stopAccelerometer
