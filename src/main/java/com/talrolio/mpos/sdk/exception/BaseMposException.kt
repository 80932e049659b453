/*
 * Open MposException base with a null-cause no-arg form and a message form.
 */
package com.talrolio.mpos.sdk.exception

import com.talrolio.mpos.sdk.core.exception.MposException

open class BaseMposException: MposException {
    constructor() : super(null as Throwable?)
    constructor(message: String?) : super(message)
}
