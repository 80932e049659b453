/*
 * Tracks coroutine Jobs by transaction id so they can be cancelled one at a time or all together.
 * Each job removes its own entry when it completes.
 */
package com.ralvatro.paymentcard.server

import kotlinx.coroutines.Job
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

internal class TransactionNetworkJobs {

    private val jobs = ConcurrentHashMap<String, Job>()

    fun closeAll() {
        jobs.forEach { map ->
            map.value.apply {
                if (isActive && !isCompleted && !isCancelled) {
                    cancel()
                }
            }
        }
        jobs.clear()
    }

    fun closeBy(txnId: String) {
        jobs[txnId]?.apply {
            if (isActive && !isCompleted && !isCancelled) {
                cancel()
            }
            jobs.remove(txnId)
        }
    }

    fun new(job: Job, id: String? = null) {
        // Without an id the job is keyed by the current time in milliseconds
        val watchId = id ?: Date().time.toString()
        jobs[watchId] = job
        job.invokeOnCompletion {
            // The two-argument remove deletes the entry only if the key still maps to this job, so
            // a newer job under the same id stays.
            jobs.remove(watchId, job)
        }
    }
}
