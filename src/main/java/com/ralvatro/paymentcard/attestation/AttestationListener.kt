/*
 * Callbacks for a one-time attestation run's success, generic failure or SafetyNet failure.
 */
package com.ralvatro.paymentcard.attestation

interface AttestationListener {
    fun onSuccess(jws: String)
    fun onFailure(message: String?)
    fun onSafetyNetFailure(exception: java.lang.Exception?)
}
