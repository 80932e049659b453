/*
 * Response with a nullable nonce and message, built on ApiResponseModel.
 */
package com.ralvatro.paymentcard.model.responses

data class Nonce(var nonce: String?, var message: String?):ApiResponseModel()
