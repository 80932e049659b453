// Stands in for the missing part of the bundled payment SDK: the kernel's debug logging interfaces and the Android logcat logger.
package com.talrolio.mpos.sdk.core.debug.logger

import android.util.Log

enum class MessageType { DEBUG, INFO, ERROR }

class Message(val type: MessageType, val text: String, val tag: String)

/** Receives the kernel's log messages. */
interface Logger {
    fun show(message: Message)
}

interface LogBuilder {
    fun append(message: String, vararg params: Any): LogBuilder
    fun log(tag: String)
}

interface DebugLogger {
    var enabled: Boolean
    fun log(tag: String, message: String, vararg params: Any)
    fun logInfo(tag: String, message: String, vararg params: Any)
    fun logError(tag: String, message: String, vararg params: Any)
    fun logBuilder(): LogBuilder
    fun register(logger: Logger)
    fun unregister(logger: Logger)
    fun unregisterAll()
}

/** Writes each message to logcat at its level. */
class AndroidLogger : Logger {
    override fun show(message: Message) {
        when (message.type) {
            MessageType.DEBUG -> Log.d(message.tag, message.text)
            MessageType.INFO -> Log.i(message.tag, message.text)
            MessageType.ERROR -> Log.e(message.tag, message.text)
        }
    }
}
