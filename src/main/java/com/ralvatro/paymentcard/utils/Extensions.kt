package com.ralvatro.paymentcard.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.ralvatro.paymentcard.card.PaymentScheme
import com.ralvatro.paymentcard.model.responses.CardSchemeRecords
import com.ralvatro.paymentcard.model.responses.DownloadParams
import java.io.Serializable
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.text.Charsets

private const val _DATE_TIME_BACKEND_FORMAT = "yyyy-MM-dd HH:mm:ss"

/**
 * The returned owner sets its registry to RESUMED on every lifecycle access, so observers added to
 * it see it as already resumed.
 */
internal fun Context.asLifecycleOwner(): LifecycleOwner {
    return object : LifecycleOwner {
        private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle
            get() = lifecycleRegistry.apply {
                currentState = Lifecycle.State.RESUMED
            }
    }
}

/**
 * Produces "yyyy-MM-dd HH:mm:ss z", or the same pattern without z. trim removes the trailing space
 * left when timeZone is false. The default time zone is used.
 */
internal fun Date.toStringForBackend(timeZone: Boolean = true): String {
    val timeZoneCode = if (timeZone) "z" else ""
    val pattern = "$_DATE_TIME_BACKEND_FORMAT $timeZoneCode".trim()
    return SimpleDateFormat(pattern, Locale.US).format(this@toStringForBackend)
}

/**
 * BigDecimal(String) throws NumberFormatException for text that is not a decimal number.
 */
internal fun String.bigDecimal(): BigDecimal {
    return BigDecimal(this)
}

fun List<PaymentScheme>.visibilityOf(scheme: PaymentScheme): Int {
    val contains = contains(scheme)
    return when (contains) {
        true -> View.VISIBLE
        false -> View.GONE
    }
}

/**
 * Each pair of hex digits becomes one byte, and ISO-8859-1 maps each byte to exactly one char, so
 * "4142" gives "AB". Odd lengths fail the require, and non-hex characters throw from toInt(16).
 */
internal fun String.decodeHex(): String {
    require(length % 2 == 0) { "Must have an even length" }

    return chunked(2)
        .map { it.toInt(16).toByte() }
        .toByteArray()
        .toString(Charsets.ISO_8859_1)
}

/**
 * 3.zeros() gives "000". Zero or a negative receiver gives "" because the range 1..this is empty.
 */
internal fun Int.zeros(): String {
    var finalString = ""
    for (i in 1..this) {
        finalString += "0"
    }
    return finalString
}

/**
 * The output follows the order of the card scheme records, and each record adds every enum value
 * whose schemeID matches. Repeated ids produce repeated entries, and a null dataRecord or
 * cardSchemes yields an empty list.
 */
internal fun DownloadParams.generateSchemes(): List<PaymentScheme> {
    val schemes = PaymentScheme.values()
    val _schemes = mutableListOf<PaymentScheme>()
    dataRecord?.cardSchemes?.forEach { cardScheme: CardSchemeRecords ->
        schemes.filter { scheme -> cardScheme.cardSchemeId == scheme.schemeID }.also {
            _schemes.addAll(it)
        }
    }
    return _schemes

}

/**
 * From API 33 the typed getter is used. Older versions use the untyped getter with a safe cast, so
 * a value of the wrong type comes back as null.
 */
internal inline fun <reified T : Serializable> Intent.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra(
        key,
        T::class.java
    )
    else -> @Suppress("DEPRECATION") getSerializableExtra(key) as? T
}

internal inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable(
        key,
        T::class.java
    )
    else -> @Suppress("DEPRECATION") getSerializable(key) as? T
}
