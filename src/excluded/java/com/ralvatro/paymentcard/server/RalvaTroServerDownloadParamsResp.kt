package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.model.requests.DownloadPramsRequest
import com.ralvatro.paymentcard.model.responses.DownloadParams
import retrofit2.Response

/**
 * Sends the TMS version as its own argument, separate from the request body.
 */
internal class RalvaTroServerDownloadParamsResp(private val server: RalvaTroServer, private val request: DownloadPramsRequest) {

    // Only the second header flag is set; the others keep their defaults.
    suspend operator fun invoke(): Response<DownloadParams> =
        server.apiClient.downloadParams(request.tmsVersion, headers(withTsn = true), request.body())

}
