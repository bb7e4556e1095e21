/*
 * Stand-ins for the script runtime's base types: the object base, the error it throws and the
 * annotation that marks a property the script side always gets.
 */
package io.dcloud.uts

open class UTSObject

open class UTSError(message: String? = null) : Exception(message)

@Target(AnnotationTarget.PROPERTY)
annotation class JsonNotNull
