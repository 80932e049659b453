/*
 * Routes a card transaction to a kernel registered for a card combination by chaining steps and
 * starting them on the transaction. Each step either calls advance to pass control on or ends the
 * application. The last step, KernelSelectStep, hands the transaction to a kernel whose
 * combination AID is among the candidates. runKernelFlow and runCombinationFlow wrap the flow
 * state in DelegatingOutcomeHandler, which restarts a shorter chain on TRY_AGAIN or SELECT_NEXT
 * instead of passing those outcomes on.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Combination
import com.talrolio.mpos.sdk.cardreader.entrypoint.steps.FinishStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.steps.applist.AppListProvider
import com.talrolio.mpos.sdk.cardreader.entrypoint.steps.combination.DataProviderStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.steps.combination.processing.CardDataProcessingStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.steps.preprocessing.DataPreProcessingStep
import com.talrolio.mpos.sdk.cardreader.kernel.Kernel
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse
import com.talrolio.mpos.sdk.transaction.flow.Flow
import com.talrolio.mpos.sdk.transaction.flow.FlowOperations
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.session.FlowResultHandler
import com.talrolio.mpos.sdk.transaction.session.Transaction2

/**
 * The steps are inner classes so that KernelSelectStep can read the kernel map held by this
 * instance.
 */
class CombinationEntryPoint : EntryPoint {

    /**
     * Holds one kernel per combination, so putting a combination equal to an existing key replaces
     * that key's kernel.
     */
    private val kernelsByCombination = hashMapOf<Combination, Kernel>()

    override fun putKernel(combination: Combination, kernel: Kernel) {
        kernelsByCombination[combination] = kernel
    }

    /**
     * Unlike the other two run methods, this one passes no DelegatingOutcomeHandler, so outcomes
     * are not intercepted here. The chain reaches kernel selection only if DataLengthCheckStep
     * advances.
     */
    override fun runBasicFlow(transaction: Transaction2) =
            transaction.startFlow(Flow<TransactionFlow>()
                    .step(FinishStep())
                    .step(DataLengthCheckStep())
                    .step(KernelSelectStep()))

    /**
     * Leaves out AppListProvider and DataProviderStep, both of which runCombinationFlow runs.
     */
    override fun runKernelFlow(transaction: Transaction2) {
        val flow = Flow<TransactionFlow>()
                .step(RandomNumberStep())
                .step(DataPreProcessingStep())
                .step(CardDataProcessingStep())
                .step(KernelSelectStep())

        transaction.processingData.run {
            // The flag is set before startFlow, so every step in this chain already sees it.
            isRestarted = true
        }

        transaction.startFlow(flow, DelegatingOutcomeHandler(transaction.flowState))
    }

    /**
     * KernelSelectStep comes last because it reads the candidates as the earlier steps leave them
     * in processingData.
     */
    override fun runCombinationFlow(transaction: Transaction2) {
        val flow = Flow<TransactionFlow>()
                .step(FinishStep())
                .step(RandomNumberStep())
                .step(AppListProvider())
                .step(DataPreProcessingStep())
                .step(DataProviderStep())
                .step(CardDataProcessingStep())
                .step(KernelSelectStep())

        transaction.startFlow(flow, DelegatingOutcomeHandler(transaction.flowState))
    }

    inner class KernelSelectStep : FlowOperations {
        override fun process(transaction: TransactionFlow) {
            // Keeps only combinations whose aid is in the candidate list. If none remain, the
            // application ends; otherwise the kernel of the first remaining key runs. When several
            // match, "first" follows the hash map's iteration order, not the order of putKernel
            // calls.
            val kernel = kernelsByCombination
                    .filterKeys { transaction.processingData.candidates.contains(it.aid) }
                    .let { filtered ->
                        if (filtered.isNotEmpty()) {
                            val name = filtered.keys.first().name
                            return@let filtered[filtered.keys.first()]
                        } else {
                            return@let null
                        }
                    }
            if (kernel == null) {
                transaction.handleEndApplication()
            } else {
                // The kernel takes over the transaction, and this step does not call advance.
                kernel.run(transaction)
            }
        }
    }

    /**
     * Gate used by runBasicFlow that advances only when qualifiers() returns exactly
     * expectedLength entries, so three or five entries end the application.
     */
    inner class DataLengthCheckStep : FlowOperations {

        private val expectedLength = 4

        override fun process(transaction: TransactionFlow) {
            val data = transaction.processingData
            if (expectedLength == data.qualifiers().size) {
                transaction.advance()
            } else {
                val length = data.qualifiers().size
                transaction.handleEndApplication()
            }
        }
    }

    /**
     * Draws fresh bytes on every run, so each started or restarted chain overwrites the previous
     * random number before its later steps run.
     */
    inner class RandomNumberStep : FlowOperations {
        override fun process(transaction: TransactionFlow) {
            val data = transaction.processingData
            data.randomNumber = transaction.securityModule.randomBytes()
            transaction.advance()
        }
    }

    /**
     * Forwards key lookup, extended logging, data storage and UI requests unchanged to the wrapped
     * handler; only handleOutcome adds behaviour.
     */
    inner class DelegatingOutcomeHandler(private val handler: FlowResultHandler) : FlowResultHandler {
        override fun lookupCaPublicKey(transaction: Transaction2, rid: String, iccPKIndex: String): TerminalCAPublicKey? = handler.lookupCaPublicKey(transaction, rid, iccPKIndex)

        override fun requestExtendedLogging(request: ExtendedLoggingDataRequest, onResult: (ExtendedLoggingDataResponse) -> Unit) = handler.requestExtendedLogging(request, onResult)

        override fun requestDataStorage(request: DataStorageRequest, onResult: (DataStorageResponse) -> Unit) = handler.requestDataStorage(request, onResult)

        override fun showUiRequest(transaction: Transaction2, request: UiRequest) = handler.showUiRequest(transaction, request)

        /**
         * TRY_AGAIN and SELECT_NEXT start a new chain and return early, so those outcomes never
         * reach the flow state. Every other outcome, END_APPLICATION included, goes to
         * transaction.flowState.
         */
        override fun handleOutcome(transaction: Transaction2, newOutcome: TransactionOutcome) {
            when (newOutcome.type) {
                OutcomeType.TRY_AGAIN -> {
                    newOutcome.params.start
                    // Resumes the transaction, then clears the candidates and selection and stores
                    // this outcome's parameters before rerunning. The new chain therefore starts
                    // with an empty candidate list.
                    transaction.resume()
                    val d = transaction.processingData
                    d.isRestarted = true
                    d.candidates.clear()
                    d.resetSelection()
                    d.outcomeParameters = newOutcome.params
                    // This chain leaves out FinishStep and AppListProvider, and its new handler
                    // again wraps the flow state, so a later TRY_AGAIN restarts the same way.
                    transaction.startFlow(Flow<TransactionFlow>()
                            .step(RandomNumberStep())
                            .step(DataPreProcessingStep())
                            .step(DataProviderStep())
                            .step(CardDataProcessingStep())
                            .step(KernelSelectStep()), DelegatingOutcomeHandler(transaction.flowState))
                    return
                }
                OutcomeType.SELECT_NEXT -> {
                    newOutcome.params.start
                    // Only the selection is reset and the candidates are kept, so the chain goes
                    // from a new random number through card data processing straight to kernel
                    // selection.
                    transaction.processingData.resetSelection()
                    transaction.startFlow(Flow<TransactionFlow>()
                            .step(RandomNumberStep())
                            .step(CardDataProcessingStep())
                            .step(KernelSelectStep()), DelegatingOutcomeHandler(transaction.flowState))
                    return
                }
                OutcomeType.END_APPLICATION -> {
                    newOutcome.params.start
                }
                else -> {
                }
            }

            transaction.flowState.handleOutcome(transaction, newOutcome)
        }

    }

}
