// Stands in for the missing part of the bundled payment SDK: the root of the kernel's exceptions.
package com.talrolio.mpos.sdk.core.exception

open class MposException : Exception {
    constructor(cause: Throwable?) : super(cause)
    constructor(message: String?) : super(message)
}
