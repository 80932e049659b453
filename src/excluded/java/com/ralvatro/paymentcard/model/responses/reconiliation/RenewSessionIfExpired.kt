/*
 * Delivers a session to the completion callback, reusing the cached RalvaTroPlugin session when
 * the server validates its access token and logging in again otherwise.
 */
package com.ralvatro.paymentcard.model.responses.reconiliation

import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.model.responses.SdkLogin
import com.ralvatro.paymentcard.utils.datastore.EdfaDataStore

internal suspend fun RalvaTroServer.renewSessionIfExpired(
    willExpire: Boolean,
    completion: (SdkLogin?, Throwable?) -> Unit
) {
    // When there is no cached session, or the session is flagged to expire, validation is skipped
    // and a fresh login runs.
    RalvaTroPlugin.session?.let {  session ->
       if (willExpire) {
           login(getLoginRequest(this), hasProgress = false, completion)
       } else {
           val response =
               ApiHandler {
                   apiClient.validateSession(headers(tmsApi = false), hashMapOf("accessToken" to session.loginActionModel.token.accessToken))
               }
           if (response.isSuccessful) {
               // The TSN is saved only when it is present, so a null or empty value is never
               // written to the data store.
               if (session.tsn.isNullOrEmpty().not()) {
                   EdfaDataStore.getInstance().saveTSN(session.tsn.toString())
               }
               completion(session, null)
           } else {
               login(getLoginRequest(this), hasProgress = false, completion)
           }
       }
    } ?: run {
        login(getLoginRequest(this), hasProgress = false, completion)
    }
}
