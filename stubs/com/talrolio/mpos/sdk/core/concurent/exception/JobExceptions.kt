// Stands in for the missing part of the bundled payment SDK: the errors of the kernel's background jobs.
package com.talrolio.mpos.sdk.core.concurent.exception

/** Marks a job whose failure was already reported. */
class JobExecutionException : Exception()

class JobResultProcessingException(cause: Throwable) : Exception(cause)
