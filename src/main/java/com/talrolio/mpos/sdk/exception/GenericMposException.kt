/*
 * Concrete MposException whose public constructor takes a nullable message.
 */
package com.talrolio.mpos.sdk.exception

class GenericMposException(message: String?) : BaseMposException(message) {
    private constructor() : this(null)
}
