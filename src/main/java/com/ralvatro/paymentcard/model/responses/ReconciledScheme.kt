/*
 * Holds one reconciled scheme, mapped by Gson from snake_case JSON keys, with its nested
 * ReconciledTransaction list, and is Parcelable for passing between Android components. Its total
 * amount is kept as a string, while getTotal sums the nested amounts as doubles.
 */
package com.ralvatro.paymentcard.model.responses

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReconciledScheme(
    @SerializedName("scheme_id")
    var schemeId: String,

    @SerializedName("scheme_name")
    var schemeName: String,

    @SerializedName("total_amount")
    var totalAmount: String,

    @SerializedName("currency")
    var currency: String,

    @SerializedName("transactions")
    var transactions: List<ReconciledTransaction>
): Parcelable {

    /**
     * An empty transaction list gives 0.0, and amounts 1.5 and 2.25 give 3.75.
     */
    fun getTotal(): Double {
        var total = 0.0
        transactions.forEach {
            total += it.amount
        }
        return total
    }

    fun toJSON(): String =
        Gson().toJson(this)


    companion object {

        fun fromJSON(json: String): ReconciledTransaction? {
            return try {
                Gson().fromJson(json, ReconciledTransaction::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
    }


}
