/*
 * Holds one reconciled transaction, mapped by Gson from keys such as date_time, and Parcelable for
 * passing between Android components; toJSON and fromJSON convert it to and from JSON text.
 */
package com.ralvatro.paymentcard.model.responses

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReconciledTransaction(
    @SerializedName("amount")
    var amount: Double,

    @SerializedName("date_time")
    var dateTime: String,

    @SerializedName("currency")
    var currency: String,

    @SerializedName("location")
    var location: String

) : Parcelable {

    fun toJSON(): String =
        Gson().toJson(this)


    companion object {

        // Malformed JSON gives null instead of throwing, because only JsonSyntaxException is
        // caught.
        fun fromJSON(json: String): ReconciledTransaction? {
            return try {
                Gson().fromJson(json, ReconciledTransaction::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
    }


}
