package com.talrolio.mpos.sdk.core.data

import com.talrolio.mpos.sdk.core.extensions.toByteArray
import com.talrolio.mpos.sdk.core.extensions.toDouble
import com.talrolio.mpos.sdk.core.extensions.toHexString
import java.math.BigDecimal
import java.util.Currency

/**
 * A class for dealing with monetary values and it's formatting.
 *
 * There are few getters to deal with the [Amount] value:
 *   1. [getEmvFormattedAmount] for byte array format representation.
 *   2. [isEqualTo] to compare monetary value only (double format).
 *   3. [toString] to get HEX as a [String].
 */
data class Amount(
    val value: BigDecimal,
    val currency: Currency = defaultCurrency
) {
    /**
     * BigDecimal.valueOf goes through Double.toString, so 0.1 keeps scale 1 instead of the exact
     * binary expansion.
     */
    constructor(value: Double = 0.0, currency: Currency = defaultCurrency) : this(
        BigDecimal.valueOf(value), currency)

    /**
     * Constructs a new [Amount] from EMV byte array. The resulting amount uses the default currency.
     *
     * @param[emvValue] EMV encoded data in byte array.
     * @param[currency] currency whose fraction digits are used to decode [emvValue].
     */
    constructor(emvValue: ByteArray?, currency: Currency = defaultCurrency) : this(
        value = getValue(emvValue, currency), defaultCurrency
    )

    /**
     * Encodes [value] to EMV format using the fraction digits of [currency].
     *
     * @param[currency] currency whose fraction digits are used for encoding.
     *
     * @return byte array representation of [value] encoded to EMV format.
     */
    fun getEmvFormattedAmount(currency: Currency = this.currency): ByteArray =
        toByteArray(value, 6, currency.defaultFractionDigits)

    /**
     * Compares it's [value] with a given [Double] based on only numeric value.
     *
     * @param[valueToCompare] value to compare.
     *
     * @return `true` if both values are equal, otherwise `false`.
     */
    fun isEqualTo(valueToCompare: Double): Boolean {
        // Compares as Double, so scale is ignored and 1.50 equals 1.5, unlike the generated
        // equals, which also checks BigDecimal scale and currency.
        return this.value.toDouble() == valueToCompare
    }

    /**
     * Converts it's [value] into a HEX [String] and returns it.
     *
     * @return HEX representation of [value] encoded to EMV format with the default currency.
     */
    override fun toString(): String {
        // Always encodes with the default currency's fraction digits, whatever this amount's
        // currency is.
        val amountHex = getEmvFormattedAmount(defaultCurrency).toHexString()
        return amountHex
    }

    companion object {
        /**
         * USD has 2 default fraction digits, which is what the default encoding and decoding use.
         */
        private val defaultCurrency = Currency.getInstance("USD")
        /**
         * A null byte array decodes to 0.0.
         */
        private fun getValue(bs: ByteArray?, currency: Currency): Double {
            return bs?.let {
                it.toDouble(currency.defaultFractionDigits)
            } ?: 0.0
        }
    }
}
