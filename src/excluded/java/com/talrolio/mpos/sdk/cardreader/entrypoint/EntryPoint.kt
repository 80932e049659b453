/*
 * Contract for registering a kernel per card combination and for starting one of three step chains
 * on a transaction.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Combination
import com.talrolio.mpos.sdk.cardreader.kernel.Kernel
import com.talrolio.mpos.sdk.transaction.session.Transaction2

interface EntryPoint {

    fun putKernel(combination: Combination, kernel: Kernel)

    fun runBasicFlow(transaction: Transaction2)

    fun runKernelFlow(transaction: Transaction2)

    fun runCombinationFlow(transaction: Transaction2)

}
