/*
 * Holds a code with Arabic and English messages, read from snake_case JSON keys, and any of them
 * may be null.
 */
package com.ralvatro.paymentcard.model.responses

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Uses the kotlinx.android.parcel Parcelize, unlike its base class.
 */
@Parcelize
data class CvmR(
    @SerializedName("cvmr_code")
    var cvmrCode: String?,
    @SerializedName("cvmr_message_arabic")
    var cvmrMessageArabic: String?,
    @SerializedName("cvmr_message_english")
    var cvmrMessageEnglish: String?
): ApiResponseModel()
