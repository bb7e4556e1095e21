/*
 * Stand-in for the script runtime's array: a list with the script Array members the modules call.
 */
package io.dcloud.uts

open class UTSArray<T> : ArrayList<T>() {
    /** Setting a smaller length drops the items past it, as in script. */
    var length: Number
        get() = size
        set(value) {
            while (size > value.toInt()) {
                removeAt(size - 1)
            }
        }

    operator fun get(index: Number): T = get(index.toInt())

    fun push(vararg items: T): Number {
        addAll(items.asList())
        return size
    }

    /** Removes deleteCount items from start on and returns them. */
    fun splice(start: Number, deleteCount: Number): UTSArray<T> {
        val range = subList(start.toInt(), minOf(size, start.toInt() + deleteCount.toInt()))
        val removed = UTSArray<T>()
        removed.addAll(range)
        range.clear()
        return removed
    }
}

/** An array literal, [a, b, …]. */
fun <T> _uA(vararg items: T): UTSArray<T> {
    val array = UTSArray<T>()
    array.addAll(items.asList())
    return array
}
