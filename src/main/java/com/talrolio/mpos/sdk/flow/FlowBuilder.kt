/*
 * Builder for flow steps. Lambda steps never call proceed themselves, so a chain stops after one
 * unless proceed is called elsewhere.
 */
package com.talrolio.mpos.sdk.flow

interface FlowBuilder<K> {
    fun addStep(handler: FlowHandler<K>): FlowBuilder<K>
    fun addStep(step: (K) -> Unit): FlowBuilder<K> {
        return addStep(object : FlowHandler<K> {
            override fun handle(flow: Flow<K>, value: K) {
                step(value)
            }
        })
    }

    fun asSink(): Flow<K>
}
