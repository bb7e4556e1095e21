package uts.sdk.modules.DCloudUniSse

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * url of the event stream; header holds extra request headers by name.
 */
open class ConnectEventSourceOptions (
	@JsonNotNull
	open var url: String,
	open var header: UTSJSONObject? = null
) : UTSObject()
