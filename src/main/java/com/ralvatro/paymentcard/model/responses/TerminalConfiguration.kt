/*
 * Parcelable terminal setup holding a mutable, nullable outlet and TSN, with Gson serialisation of
 * the whole object.
 */
package com.ralvatro.paymentcard.model.responses

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TerminalConfiguration(
    @SerializedName("outlet")
    var outlet: Outlet?,
    @SerializedName("tsn")
    var tsn: String?
): Parcelable {

    fun isInitialState(): Boolean {
        // True only when no outlet is set and the TSN is null or empty, so a blank TSN still
        // counts as unconfigured.
        return outlet == null && tsn.isNullOrEmpty()
    }
    fun toJSON() : String {
        return Gson().toJson(this)
    }

}
