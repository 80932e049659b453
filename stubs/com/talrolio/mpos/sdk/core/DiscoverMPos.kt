// Stands in for the missing part of the bundled payment SDK: the reader object the app initializes once.
package com.talrolio.mpos.sdk.core

import com.talrolio.mpos.sdk.core.debug.logger.DefaultDebugLogger
import com.talrolio.mpos.sdk.core.debug.logger.Logger
import com.talrolio.mpos.sdk.module.CardReaderModule

class DiscoverMPos {
    /** Debug switch shared by every instance: turns logging on and picks where it goes. */
    class DebugSettings internal constructor() {
        internal val debugLogger = DefaultDebugLogger()
        var isEnabled: Boolean
            get() = debugLogger.enabled
            set(value) { debugLogger.enabled = value }
        var logger: Logger? = null
            set(value) {
                field?.let { debugLogger.unregister(it) }
                value?.let { debugLogger.register(it) }
                field = value
            }
    }

    var module: CardReaderModule? = null
        private set

    fun init(module: CardReaderModule) {
        this.module = module
    }

    companion object {
        val debugger = DebugSettings()
    }
}
