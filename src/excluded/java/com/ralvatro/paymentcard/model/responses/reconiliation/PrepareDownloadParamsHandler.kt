/*
 * Receives the parameter download result, forwarding any error to the completion callback and
 * storing received parameters on RalvaTroPlugin before requesting the initial key.
 */
package com.ralvatro.paymentcard.model.responses.reconiliation

import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.model.responses.DownloadParams

internal class PrepareDownloadParamsHandler(
    private val completion: (RalvaTroPlugin?, Throwable?) -> Unit,
    private val server: RalvaTroServer
) : (DownloadParams?, Throwable?) -> Unit {

    override fun invoke(downloadParams: DownloadParams?, error: Throwable?) {
        if (error != null) {
            completion(null, error)
        }
        if (downloadParams != null) {
            RalvaTroPlugin.downloadParams = downloadParams
            // The same completion and server go to PanInitialKeyHandler, so the next step reports
            // through the same callback.
            server.panInitialKey(getIkRequest(server), false, false, PanInitialKeyHandler(completion, server))
        }
    }
}
