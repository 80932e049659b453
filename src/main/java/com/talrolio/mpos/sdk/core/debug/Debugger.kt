/*
 * Bundles a debug data store and a debug logger behind one object by delegating both interfaces,
 * while direct log calls and logger registration made through it do nothing.
 */
package com.talrolio.mpos.sdk.core.debug

import com.talrolio.mpos.sdk.core.debug.logger.DebugLogger
import com.talrolio.mpos.sdk.core.debug.logger.DefaultDebugLogger
import com.talrolio.mpos.sdk.core.debug.logger.Logger

/**
 * Members not overridden here, such as enabled, logBuilder and unregisterAll, still reach
 * debugLogger, and a builder's log call goes to debugLogger's own log rather than these empty
 * ones.
 */
internal class Debugger(
    private val debugDataStorage: DebugDataStorage = DefaultDebugDataStorage(),
    private val debugLogger: DebugLogger = DefaultDebugLogger()
) : DebugDataStorage by debugDataStorage, DebugLogger by debugLogger {

    // Logging and logger registration are not forwarded to the delegate logger.
    override fun log(tag: String, message: String, vararg params: Any) {
    }

    override fun logError(tag: String, message: String, vararg params: Any) {
    }

    override fun logInfo(tag: String, message: String, vararg params: Any) {
    }

    override fun register(logger: Logger) {
    }

    override fun unregister(logger: Logger) {
    }
}
