/*
 * Runs a caller's work once on the IO dispatcher after waiting timeout milliseconds, then reports
 * the result or failure through optional callbacks. The launched Job is kept in coroutineJob so
 * that cancel can stop it and reset the shared coroutineManager.
 */
package com.talrolio.mpos.sdk.core.concurent.coroutines

import com.talrolio.mpos.sdk.core.concurent.DiscoverJob
import com.talrolio.mpos.sdk.core.concurent.exception.JobExecutionException
import com.talrolio.mpos.sdk.core.concurent.exception.JobResultProcessingException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DefaultDiscoverJob<R>(
    private val timeout: Long,
    private val coroutineManager: CoroutineManager
) : DiscoverJob<R> {

    private var coroutineJob: Job? = null

    override fun cancel() {
        coroutineJob?.cancel()
        coroutineManager.reset()
    }

    override fun execute(
        onExecute: () -> R,
        onResult: ((R) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        coroutineJob = coroutineManager.coroutineScope.launch {
            try {
                val result = withContext(coroutineManager.coroutineDispatcherProvider.dispatcherIO) {
                    // The wait comes before onExecute, so timeout delays the start rather than
                    // limiting the run time.
                    delay(timeout)
                    try {
                        onExecute()
                    } catch (e: Exception) {
                        onError?.invoke(e)
                        // onError has already been called here, so this marker tells the outer
                        // catch not to report again.
                        throw JobExecutionException()
                    }
                }
                onResult?.invoke(result)
            } catch (e: Exception) {
                // Only other failures, such as one thrown by onResult, reach onError, and they
                // arrive wrapped; cancellation stays silent.
                if (e !is JobExecutionException && e !is CancellationException) {
                    onError?.invoke(JobResultProcessingException(e))
                }
            } finally {
                coroutineJob = null
            }
        }
    }

}
