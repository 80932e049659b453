/*
 * Runs added handlers one at a time. Each handler receives this flow and must call proceed to
 * reach the next. When no step is left, proceed resets and clears every step, so a chain runs
 * once.
 */
package com.talrolio.mpos.sdk.flow

import java.util.LinkedList

open class FlowChain<K> : Flow<K>, FlowBuilder<K> {
    final override val isFinished: Boolean
        get() = !hasNextStep()

    private var iterator: Iterator<FlowHandler<K>>? = null
    private var current: FlowHandler<K>? = null
    private val steps: LinkedList<FlowHandler<K>> =
        LinkedList()

    private fun hasNextStep(): Boolean = iterator?.hasNext() ?: false

    override fun addStep(handler: FlowHandler<K>): FlowBuilder<K> {
        steps.add(handler)
        return this
    }

    final override fun start(value: K) {
        iterator = steps.iterator()
        proceed(value)
    }

    final override fun proceed(value: K) {
        if (hasNextStep()) {
            current = iterator?.next()
            current?.handle(this, value)
        }
        else reset()
    }

    final override fun reset() {
        // Only a started chain is cleared; calling reset before start keeps the added steps.
        if (iterator != null) {
            iterator = null
            steps.clear()
        }
    }

    override fun asSink(): Flow<K> {
        return this
    }

}
