/*
 * Base for requests: subclasses override body, and jws defaults to false.
 */
package com.ralvatro.paymentcard.model.requests

abstract class RalvatroRequest {
    open fun body(): HashMap<String, Any> {
        return hashMapOf()
    }

    var jws: Boolean = false
}
