/*
 * Terminal registration callback that forwards any error to completion. A registration whose tsn
 * is null is reported as TSN_NOT_FOUND_WHILE_REGISTER_TERMINAL; any other registration has its TSN
 * passed on to the next preparation step.
 */
package com.ralvatro.paymentcard.server

import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.Error
import com.ralvatro.paymentcard.model.responses.SdkLogin
import com.ralvatro.paymentcard.model.responses.TerminalRegistration
import com.ralvatro.paymentcard.utils.datastore.EdfaDataStore
import kotlin.jvm.internal.Ref

/**
 * Stores the registered TSN in the session and datastore, then continues preparation.
 */
internal class RalvaTroServerPrepareRegistration(
    private val completion: (RalvaTroPlugin?, Throwable?) -> Unit,
    private val session: SdkLogin,
    private val tsn: Ref.ObjectRef<String>,
    private val server: RalvaTroServer) : (TerminalRegistration?, Throwable?) -> Unit {

    override fun invoke(registration: TerminalRegistration?, error: Throwable?) {
        error?.let {
            completion.invoke(null, error)
        }
        registration?.let {
            if (registration.tsn == null) {
                completion.invoke(null, handleApiError(null, Error.TSN_NOT_FOUND_WHILE_REGISTER_TERMINAL))
                // This only exits the let block, but nothing follows it, so nothing is stored and
                // preparation stops here.
                return@let
            }
            session.TSN = registration
            EdfaDataStore.instance.saveTSN(registration.tsn.toString())
            // The shared reference gets the value read back from the datastore, not the
            // registration field itself.
            tsn.element = EdfaDataStore.instance.TSN
            RalvaTroServerPrepare11.invokeLambda1Tc(server, completion, registration.tsn!!)
        }
    }
}
