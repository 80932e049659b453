/*
 * Fetches the transaction counter for the given tsn through the server's apiClient and returns the
 * Retrofit response without checking its status.
 */
package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.model.responses.TransactionCounter

import retrofit2.Response

internal suspend fun txnCounterResp(
    server: RalvaTroServer,
    tsn: String,
): Response<TransactionCounter> =
    server.apiClient.getTxnCounter(
        headers(
            showContentTypeAndAccept = true,
        ),
        tsn,
    )
