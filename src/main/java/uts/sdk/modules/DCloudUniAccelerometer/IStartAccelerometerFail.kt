package uts.sdk.modules.DCloudUniAccelerometer

/**
 * Failure passed to a startAccelerometer fail callback.
 */
interface IStartAccelerometerFail : IAccelerometerError
