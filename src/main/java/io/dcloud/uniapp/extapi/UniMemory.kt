/*
 * Exposes DCloudUniMemory's memory-warning subscribe and unsubscribe functions as KFunction
 * references in this package.
 */
package io.dcloud.uniapp.extapi

import kotlin.reflect.KFunction
import kotlin.Unit
import uts.sdk.modules.DCloudUniMemory.onMemoryWarning
import uts.sdk.modules.DCloudUniMemory.offMemoryWarning

val onMemoryWarning: KFunction<Unit> = ::onMemoryWarning

val offMemoryWarning: KFunction<Unit> = ::offMemoryWarning
