/*
 * Serializable country record, where only nameAr may be null.
 */
package com.ralvatro.paymentcard.model.responses

import java.io.Serializable

data class Country(
    val countryCode: String,
    val countryId: Int,
    val nameAr: String?,
    val nameEn: String
): Serializable
