/*
 * Adapts the Mastercard terminal library's logging callbacks to the app's toLog helper, and
 * Kernels registers an instance through withLogger during Mastercard setup. Every callback
 * prefixes the message with [MASTERCARD] and its category, then logs it under the name
 * ***Kernel*** and tag KERNEL.
 */
package com.ralvatro.paymentcard.kernel_integration

import com.ralvatro.paymentcard.utils.extentions.toLog
import com.mastercard.terminalsdk.listeners.TransactionProcessLogger

/**
 * All ten callbacks follow the same pattern, so the category text in the prefix is the only way to
 * tell the library's log sources apart.
 */
class MasterCardLogger : TransactionProcessLogger {

    /**
     * A null message is rendered as the text null by the string template rather than skipped.
     */
    override fun logApduExchange(message: String?) {
         "[MASTERCARD][ApduExchange] $message".toLog(name = "***Kernel***", tag = "KERNEL")
    }

    override fun logCryptoOperations(message: String?) {
        "[MASTERCARD][CryptoOperations] $message".toLog(name = "***Kernel***", tag = "KERNEL")
    }

    override fun logDebug(message: String?) {
        "[MASTERCARD][Debug] $message".toLog(name = "***Kernel***", tag = "KERNEL")
    }

    /**
     * Errors from the library go through the same toLog call as debug output, with no separate
     * level or throwable attached.
     */
    override fun logError(message: String?) {
        "[MASTERCARD][Error] $message".toLog(name = "***Kernel***", tag = "KERNEL")
    }

    override fun logInfo(message: String?) {
        "[MASTERCARD][Info] $message".toLog(name = "***Kernel***", tag = "KERNEL")
    }

    override fun logInternalOperation(message: String?) {
        "[MASTERCARD][InternalOperation] $message".toLog(name = "***Kernel***", tag = "KERNEL")
    }

    override fun logStage(message: String?) {
        "[MASTERCARD][Stage] $message".toLog(name = "***Kernel***", tag = "KERNEL")
    }

    override fun logTlvParsing(message: String?) {
        "[MASTERCARD][TlvParsing] $message".toLog(name = "***Kernel***", tag = "KERNEL")
    }

    override fun logVerbose(message: String?) {
         "[MASTERCARD][Verbose] $message".toLog(name = "***Kernel***", tag = "KERNEL")
    }

    override fun logWarning(message: String?) {
         "[MASTERCARD][Warning] $message".toLog(name = "***Kernel***", tag = "KERNEL")
    }
}
