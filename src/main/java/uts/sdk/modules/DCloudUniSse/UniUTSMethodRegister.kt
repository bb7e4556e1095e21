/*
 * Exposes the SSE module to JavaScript under the name _uni-sse by registering one dispatcher with
 * UTSBridge. Each call carries a numeric methodId and an argument array. Id 0 creates an event
 * source from a JSON options object and returns it as a registered JavaScript class instance. Ids
 * 1 to 4 take that instance as their first argument and forward to onMessage, onError, onOpen or
 * close. Arguments are cast without type checks, so a value of the wrong type fails with a cast
 * exception rather than a UTSError.
 */
package uts.sdk.modules.DCloudUniSse

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

@Suppress(
    "INAPPLICABLE_JVM_NAME",
    "UNUSED_ANONYMOUS_PARAMETER",
    "LocalVariableName",
    "PARAMETER_NAME_CHANGED_ON_OVERRIDE",
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "USELESS_CAST"
)
open class UniUTSMethodRegister {
    companion object {
		
        /**
         * Reads url as a string and header as an optional JSON object. A url that is not a string
         * fails the cast, while header may be null.
         */
        @JvmName("createUTSConnectEventSourceOptions")
        fun createUTSConnectEventSourceOptions(options: UTSJSONObject): ConnectEventSourceOptions {
																		val url = options[("url")] as String
			    																
						    													val header = options[("header")] as UTSJSONObject?
			    																return ConnectEventSourceOptions(url = url, header = header)}
											

        /**
         * The dispatcher tests the methodIds in order. An id outside 0 to 4, such as 5, falls
         * through to the UTSError at the end, which names the id in base 10.
         */
        fun registerUTSMethod() {
            UTSBridge.registerUTSMethod("_uni-sse", fun(methodId: Number, args: Array<Any?>): Any? {
                
                
																if (numberEquals(methodId, 0)) {
                                                                                                                                                                                    // Creation takes exactly the options object. Any
                                                                                                                                                                                    // other count throws before a connection is started.
                                                                                                                                                                                    if (args.size != 1) {
                                    throw UTSError("connectEventSource parameters length error, got " + (args.size) + " parameters")
                                }
                                														
							    														val arg0 = args[0] as UTSJSONObject
														                                        // The native object is wrapped so that JavaScript
														                                        // can pass it back as args[0] for ids 1 to 4.
														                                        return UTSBridge.registerJavaScriptClassInstance(connectEventSource(createUTSConnectEventSourceOptions(arg0)))
							    																													} else if (numberEquals(methodId, 1)) {
                                                                                                                                                                                                            if (args.size != 2) {
                                    // The reported count subtracts one because args[0] is the
                                    // instance and not a user argument. For example, three args
                                    // are reported as 2 parameters.
                                    throw UTSError("UniEventSource.onMessage parameters length error, got " + (args.size - 1) + " parameters")
                                }
                                														
							    														val arg0 = args[0] as UniEventSource
														                                        															
							    														val arg1 = args[1] as UTSCallback
                                        // The Kotlin function that wraps a JavaScript callback is
                                        // cached on the UTSCallback in fnJS. Passing the same
                                        // callback object again reuses that wrapper instead of
                                        // building a new one.
                                        var fnJS = arg1.fnJS
                                        if (fnJS == null) {
                                            fnJS = fun(ev: UniMessageEvent) {
                                                arg1.invoke(ev)
                                            }
                                            arg1.fnJS = fnJS
                                        }
                                        // fnJS is stored untyped, so this cast restores the
                                        // function type that onMessage expects.
                                        arg0.onMessage(fnJS as (ev: UniMessageEvent) -> Unit)
                                        return Unit
                                    
							    																													} else if (numberEquals(methodId, 2)) {
                                                                                                                                                                                                            if (args.size != 2) {
                                    throw UTSError("UniEventSource.onError parameters length error, got " + (args.size - 1) + " parameters")
                                }
                                														
							    														val arg0 = args[0] as UniEventSource
														                                        															
							    														val arg1 = args[1] as UTSCallback
                                        // This uses the same wrapper caching as onMessage, but the
                                        // wrapper forwards a UniError to JavaScript.
                                        var fnJS = arg1.fnJS
                                        if (fnJS == null) {
                                            fnJS = fun(error: UniError) {
                                                arg1.invoke(error)
                                            }
                                            arg1.fnJS = fnJS
                                        }
                                        // A later onError call replaces the earlier callback,
                                        // because the implementation holds only one error callback
                                        // at a time.
                                        arg0.onError(fnJS as (error: UniError) -> Unit)
                                        return Unit
                                    
							    																													} else if (numberEquals(methodId, 3)) {
                                                                                                                                                                                                            if (args.size != 2) {
                                    throw UTSError("UniEventSource.onOpen parameters length error, got " + (args.size - 1) + " parameters")
                                }
                                														
							    														val arg0 = args[0] as UniEventSource
														                                        															
							    														val arg1 = args[1] as UTSCallback
                                        // This uses the same caching again, and the wrapper is
                                        // then installed as the open callback.
                                        var fnJS = arg1.fnJS
                                        if (fnJS == null) {
                                            fnJS = fun(ev: UniMessageEvent) {
                                                arg1.invoke(ev)
                                            }
                                            arg1.fnJS = fnJS
                                        }
                                        arg0.onOpen(fnJS as (ev: UniMessageEvent) -> Unit)
                                        return Unit
                                    
							    																													} else if (numberEquals(methodId, 4)) {
                                                                                                                                                                                                            if (args.size != 1) {
                                    // close takes only the instance. The reported count excludes
                                    // the instance, so one extra argument is reported as 1
                                    // parameter.
                                    throw UTSError("UniEventSource.close parameters length error, got " + (args.size - 1) + " parameters")
                                }
                                														
							    														val arg0 = args[0] as UniEventSource
														                                        // This cancels the underlying connection. The error
														                                        // callback is cleared first, so the cancellation
														                                        // does not reach JavaScript as an error.
														                                        arg0.close()
                                        return Unit
                                    
							    																													}
					throw UTSError("methodId " + toString(methodId, 10) + " not found in module _uni-sse")
            })
            
																																            
			                                
															
			                                }
		
        
    }
}
