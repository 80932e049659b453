// Stands in for the missing part of the bundled payment SDK: the kernel's background jobs.
package com.talrolio.mpos.sdk.core.concurent

interface DiscoverJob<R> {
    fun cancel()
    fun execute(onExecute: () -> R, onResult: ((R) -> Unit)?, onError: ((Throwable) -> Unit)?)
}
