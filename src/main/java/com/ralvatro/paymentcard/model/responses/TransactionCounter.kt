/*
 * Response model that carries one counter value as a string.
 */
package com.ralvatro.paymentcard.model.responses

data class TransactionCounter(
    val counter: String
) : ApiResponseModel()
