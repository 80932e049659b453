/*
 * Serializable city record, where nameAr is typed Any rather than String.
 */
package com.ralvatro.paymentcard.model.responses

import java.io.Serializable

data class City(
    val cityCode: String,
    val cityId: Int,
    val nameAr: Any,
    val nameEn: String
): Serializable
