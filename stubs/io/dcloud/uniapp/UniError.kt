/*
 * Stand-ins for the script runtime's error types: the shape every API failure has, and the base
 * class that modules fill in.
 */
package io.dcloud.uniapp

import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

interface IUniError {
    var errCode: Number
    var errSubject: String
    var errMsg: String
    var data: UTSJSONObject?
}

open class UniError : UTSObject(), IUniError {
    override var errCode: Number = 0
    override var errSubject: String = ""
    override var errMsg: String = ""
    override var data: UTSJSONObject? = null
    open var cause: UTSError? = null
}
