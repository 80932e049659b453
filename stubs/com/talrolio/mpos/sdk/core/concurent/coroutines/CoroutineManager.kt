// Stands in for the missing part of the bundled payment SDK: the coroutine scope the kernel's jobs run in.
package com.talrolio.mpos.sdk.core.concurent.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class CoroutineDispatcherProvider(val dispatcherIO: CoroutineDispatcher = Dispatchers.IO)

class CoroutineManager(val coroutineDispatcherProvider: CoroutineDispatcherProvider = CoroutineDispatcherProvider()) {
    private val job = SupervisorJob()
    val coroutineScope = CoroutineScope(job + Dispatchers.Default)

    /** Cancels every job started in [coroutineScope]; the scope stays usable. */
    fun reset() = job.cancelChildren()
}
