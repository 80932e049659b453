// Stands in for the missing part of the bundled payment SDK: a chain of steps run in order.
package com.talrolio.mpos.sdk.flow

interface Flow<K> {
    val isFinished: Boolean
    fun start(value: K)
    fun proceed(value: K)
    fun reset()
}

/** One step: does its work, then calls flow.proceed to go on (or not, to stop). */
interface FlowHandler<K> {
    fun handle(flow: Flow<K>, value: K)
}
