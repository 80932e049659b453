/*
 * Calls the server's apiClient tsnRegistration endpoint to register a terminal and returns the
 * Retrofit response unchecked, so callers must handle status and errors.
 */
package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.model.requests.TerminalRegistrationRequest
import com.ralvatro.paymentcard.model.responses.TerminalRegistration

import retrofit2.Response

internal suspend fun tmsRegistrationResp(
    server: RalvaTroServer,
    request: TerminalRegistrationRequest,
): Response<TerminalRegistration> =
    server.apiClient.tsnRegistration(
        request.tmsVersion,
        headers(
            showContentTypeAndAccept = true,
        ),
        request.body(),
    )
