/*
 * Request body for a paged transaction history query, sent as a list of filters with a page number
 * and a page size (defaults 0 and 20). setInitialMap appends filters for one terminal and its
 * merchant to the same mutable list.
 */
package com.ralvatro.paymentcard.model.responses

import android.os.Parcelable

import com.ralvatro.paymentcard.model.enums.Operator
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionHistory(
    @SerializedName("filters")
    val filters: ArrayList<FilterRequest> = arrayListOf(),
    @SerializedName("pageNumber")
    val pageNumber: Int = 0,
    @SerializedName("pageSize")
    val pageSize: Int = 20,
) : Parcelable {

    /**
     * Each filter uses the EQUAL operator syntax and holds exactly one value.
     */
    private fun addTsn(tsn: String) =
        filters.add(FilterRequest(fieldName = "tsn", operator = Operator.EQUAL.getSyntax(), values = listOf(tsn)))

    // Method to add a merchantId filter
    private fun addMerchantId(merchantId: String) =
        filters.add(FilterRequest(fieldName = "merchantId", operator = Operator.EQUAL.getSyntax(), values = listOf(merchantId)))

    /**
     * Appends without clearing, so calling it twice leaves duplicate filters; the merchant ID
     * comes from decoding the token's access token.
     */
    fun setInitialMap(tsn: String, token: Token) {
        addTsn(tsn)
        addMerchantId(token.getMerchantID())
    }

}
