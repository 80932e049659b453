/*
 * A LogBuilder that discards every message and logs nothing.
 */
package com.talrolio.mpos.sdk.core.debug.logger

internal class StubLogBuilder : LogBuilder {

    override fun append(message: String, vararg params: Any): LogBuilder = this

    override fun log(tag: String) {
    }
}
