package uts.sdk.modules.DCloudUniAccelerometer

/**
 * Failure passed to a stopAccelerometer fail callback.
 */
interface IStopAccelerometerFail : IAccelerometerError
