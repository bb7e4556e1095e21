/*
 * Stand-in for the script runtime's Map, made from [key, value] pairs; forEach passes (value, key)
 * as a script Map does.
 */
package io.dcloud.uts

@Suppress("UNCHECKED_CAST")
open class Map<K, V>(entries: UTSArray<out UTSArray<*>>) {
    private val store = LinkedHashMap<K, V>()

    init {
        entries.forEach { entry -> store[entry[0] as K] = entry[1] as V }
    }

    fun get(key: K): V? = store[key]

    fun forEach(callback: (value: V, key: K) -> Unit) {
        store.forEach { (key, value) -> callback(value, key) }
    }
}
