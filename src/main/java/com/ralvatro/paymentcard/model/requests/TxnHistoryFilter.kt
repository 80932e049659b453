/*
 * Builds a paged, sorted transaction-history query from the constructor's offset, limit and sort
 * settings. The tsn is read from the shared data store each time body() runs, so the current
 * stored value is sent.
 */
package com.ralvatro.paymentcard.model.requests

import com.ralvatro.paymentcard.utils.datastore.EdfaDataStore
import java.util.UUID

class TxnHistoryFilter(
    val offset: Int = 1,
    val limit: Int = 20,
    val sortOrder: String = "DES",
    val sortBy: String = "trxTimestamp",

    ) : RalvatroRequest() {
    val txId = UUID.randomUUID().toString()
    override fun body(): HashMap<String, Any> {
        val body = HashMap<String, Any>()
        body["offset"] = offset
        body["sortBy"] = sortBy
        body["sortOrder"] = sortOrder
        body["tsn"] = EdfaDataStore.getInstance().tsn
        body["limit"] = limit
        return body
    }
}
