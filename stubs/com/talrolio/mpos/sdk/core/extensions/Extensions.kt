// Stands in for the missing part of the bundled payment SDK: its top-level helper functions.
package com.talrolio.mpos.sdk.core.extensions

import com.talrolio.mpos.sdk.core.debug.logger.PrettifiedGson
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** JSON text of any object (its fields), used by toString overrides and error logs. */
fun Any?.toJSONString(): String = runCatching { PrettifiedGson.gsonInstance().toJson(this) }.getOrElse { this.toString() }

/** "9F02" -> [0x9F, 0x02]; spaces are ignored. */
fun String.hexToByteArray(): ByteArray {
    val s = replace(" ", "")
    require(s.length % 2 == 0) { "odd hex length: $s" }
    return ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}

/** The bytes are already binary: a copy of them. */
fun ByteArray.hexToByteArray(): ByteArray = copyOf()

fun ByteArray.toHexString(): String = joinToString("") { "%02X".format(it) }

fun Byte.toHexString(): String = "%02X".format(this)

fun Byte.toUnsignedInt(): Int = toInt() and 0xFF

/** Big-endian unsigned value of up to 8 bytes. */
fun ByteArray.numToLong(): Long = fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xFF) }

/** BCD (EMV "n") encoding of [value] scaled by [fractionDigits] into [length] bytes. */
fun toByteArray(value: BigDecimal, length: Int, fractionDigits: Int): ByteArray =
    value.movePointRight(fractionDigits).toBigInteger().toString().padStart(length * 2, '0')
        .takeLast(length * 2).hexToByteArray()

/** BCD bytes back to a decimal value with [fractionDigits] decimals. */
fun ByteArray.toDouble(fractionDigits: Int): Double =
    BigDecimal(toHexString().ifEmpty { "0" }.toBigInteger()).movePointLeft(fractionDigits).toDouble()

/** BCD encoding of a whole number into [length] bytes (e.g. currency 840 -> 08 40). */
fun toNumByteArray(num: Int, length: Int): ByteArray = toByteArray(BigDecimal(num), length, 0)

/** EMV date YYMMDD as BCD. */
fun getFormattedDate(date: Date): ByteArray = SimpleDateFormat("yyMMdd", Locale.US).format(date).hexToByteArray()

/** Decimal number written in ASCII digits at [from] until [to] (exclusive). */
fun ByteArray.secNumToInt(from: Int, to: Int): Int = String(copyOfRange(from, to), Charsets.US_ASCII).trim().toInt()

fun String.toByteInfo(): List<com.talrolio.mpos.sdk.core.data.ByteInfo> =
    hexToByteArray().map { com.talrolio.mpos.sdk.core.data.ByteInfo(it) }

fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
