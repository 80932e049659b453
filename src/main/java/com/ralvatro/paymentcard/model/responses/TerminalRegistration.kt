/*
 * Registration response whose tsn SdkLogin.setTSN copies into the login configuration.
 */
package com.ralvatro.paymentcard.model.responses

data class TerminalRegistration(var tsn: String?, var message: String?) : ApiResponseModel()
