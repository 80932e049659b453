// Stands in for the payment SDK's parsed error reply of the processor.
package com.ralvatro.paymentcard.model.responses

data class ErrorResponse(val code: Int = -1, val message: String? = null, val cause: String? = null)
