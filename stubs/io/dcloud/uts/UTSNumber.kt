/*
 * Stand-ins for the script runtime's number helpers: script numbers compare and divide by value,
 * whatever Kotlin type holds them.
 */
package io.dcloud.uts

fun numberEquals(a: Number, b: Number): Boolean = a.toDouble() == b.toDouble()

operator fun Number.compareTo(other: Number): Int = toDouble().compareTo(other.toDouble())

operator fun Number.div(other: Number): Number = toDouble() / other.toDouble()

operator fun Number.inc(): Number = if (this is Int) this + 1 else toDouble() + 1

/** A whole number prints without a fraction, as in script: 7.0 gives "7". */
fun Number.toString(radix: Int): String {
    val value = toDouble()
    return if (value % 1.0 == 0.0) java.lang.Long.toString(value.toLong(), radix) else value.toString()
}

@JvmName("numberToString")
fun toString(value: Number, radix: Int): String = value.toString(radix)

fun Any?.toString_number_nullable(): String = if (this is Number) this.toString(10) else this.toString()
