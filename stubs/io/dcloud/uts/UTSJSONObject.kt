/*
 * Stand-in for the script runtime's JSON object: the properties of an object literal, by name.
 */
package io.dcloud.uts

open class UTSJSONObject(private val properties: kotlin.collections.Map<String, Any?> = emptyMap()) : UTSObject() {
    operator fun get(key: String): Any? = properties[key]

    fun hasOwnProperty(key: String): Boolean = properties.containsKey(key)

    fun toMap(): Map<String, Any?> {
        val entries = UTSArray<UTSArray<*>>()
        properties.forEach { (key, value) -> entries.push(_uA(key, value)) }
        return Map(entries)
    }
}

/** An object literal, { key: value, … }. */
fun _uO(vararg properties: Pair<String, Any?>): UTSJSONObject = UTSJSONObject(linkedMapOf(*properties))
