/*
 * Builds a UniEventSource from the options, and its connection starts during construction.
 */
package uts.sdk.modules.DCloudUniSse

/**
 * @param options 请求sse的地址，支持域名，会默认携带当前域名的cookie设置
 */
 val connectEventSource = fun(options : ConnectEventSourceOptions) : UniEventSource { 
		return UniEventSourceImpl(options.url, options.header);
}
