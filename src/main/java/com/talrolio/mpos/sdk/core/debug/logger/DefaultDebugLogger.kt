/*
 * Formats messages and passes them to every registered Logger, doing nothing while enabled is
 * false. Each log call converts byte-like parameters to hex, fills the format string, wraps the
 * result in a Message with type and tag, and delivers it under a lock on the logger list.
 * logBuilder hands out either a shared accumulating builder or a stub when disabled.
 */
package com.talrolio.mpos.sdk.core.debug.logger

import com.talrolio.mpos.sdk.core.emv.EmvData
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.toHexString

internal class DefaultDebugLogger : DebugLogger {
    /**
     * This flag starts false, so nothing is emitted until a caller sets it.
     */
    override var enabled = false

    /**
     * One instance serves every caller of logBuilder, so fragments appended from different places
     * pile up together until its log runs.
     */
    private val builder = DefaultDebugLogBuilder()
    private val stubBuilder = StubLogBuilder()
    private val mutableList = mutableListOf<Logger>()

    /**
     * ByteArray, Byte and EmvData become hex strings, so they should be matched by %s; a specifier
     * without a matching parameter makes String.format throw.
     */
    private fun formatMessage(message: String, vararg params: Any): String {
        val p = params.map {
            when (it) {
                is ByteArray -> it.toHexString()
                is Byte -> it.toHexString()
                // Tlv values are passed through unchanged
                is Tlv -> it
                is EmvData -> it.toHexString()
                else -> it
            }
        }.toTypedArray()

        return String.format(message, *p)
    }

    private fun show(message: Message) {
        synchronized(mutableList) {
            mutableList.forEach { it.show(message) }
        }
    }

    override fun log(tag: String, message: String, vararg params: Any) {
        if (!enabled) return

        val m = formatMessage(message, *params)
        val msg = Message(
            MessageType.DEBUG, m, tag
        )
        show(msg)
    }

    override fun logInfo(tag: String, message: String, vararg params: Any) {
        if (!enabled) return

        val m = formatMessage(message, *params)
        val msg = Message(
            MessageType.INFO, m, tag
        )
        show(msg)
    }

    override fun logError(tag: String, message: String, vararg params: Any) {
        if (!enabled) return

        val m = formatMessage(message, *params)
        val msg = Message(
            MessageType.ERROR, m, tag
        )
        show(msg)
    }

    override fun logBuilder() = if (!enabled) {
        stubBuilder
    } else {
        builder
    }

    override fun register(logger: Logger) {
        synchronized(mutableList) {
            mutableList.add(logger)
        }
    }

    override fun unregister(logger: Logger) {
        synchronized(mutableList) {
            val it = mutableList.iterator()
            while (it.hasNext()) {
                // Entries are matched by class name, not by identity, so any instance of the same
                // Logger class removes the first registered one, and only that one.
                if (it.next()::class.java.name == logger::class.java.name) {
                    it.remove()
                    return@synchronized
                }
            }
        }
    }

    override fun unregisterAll() {
        synchronized(mutableList) { mutableList.clear() }
    }

    inner class DefaultDebugLogBuilder : LogBuilder {
        private val messages = mutableListOf<String>()
        private val builder = StringBuilder()
        private val args = mutableListOf<Any?>()

        override fun append(message: String, vararg params: Any) = apply {
            messages += message
            args.addAll(params)
        }

        /**
         * Fragments are joined without separators into one format string whose specifiers take
         * args in append order, and all state is cleared afterwards.
         */
        override fun log(tag: String) {
            messages.forEach { builder.append(it) }

            val params = args.toTypedArray()
            this@DefaultDebugLogger.log(tag, builder.toString(), *params.requireNoNulls())

            messages.clear()
            args.clear()
            builder.clear()
        }
    }
}
