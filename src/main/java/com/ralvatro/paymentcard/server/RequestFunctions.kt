package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.model.requests.DownloadPramsRequest
import com.ralvatro.paymentcard.model.requests.InitialKeyRequest
import com.ralvatro.paymentcard.model.requests.LogRequest
import com.ralvatro.paymentcard.model.requests.SdkLoginRequest
import com.ralvatro.paymentcard.model.requests.TerminalRegistrationRequest

// The request models of Requests.kt, for callers that pass the server in.
fun getIkRequest(server: RalvaTroServer): InitialKeyRequest = server.ikRequest
fun getLogRequest(server: RalvaTroServer): LogRequest = server.logRequest
fun getLoginRequest(server: RalvaTroServer): SdkLoginRequest = server.loginRequest
fun getTmsRequest(server: RalvaTroServer): TerminalRegistrationRequest = server.tmsRequest
fun getDParamRequest(server: RalvaTroServer): DownloadPramsRequest = server.dParamRequest
