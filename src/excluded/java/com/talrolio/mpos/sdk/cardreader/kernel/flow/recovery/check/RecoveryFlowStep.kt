/*
 * Runs recovered kernel data through an ordered chain of checks. When the chain reaches its end,
 * it copies the recovered AID extra and expected CID into the transaction and advances it. The
 * chain is built fresh on each process call from the session's current recovery state. Each check
 * is a predicate object paired with a no-op and an action that cancels the handler and completes
 * the transaction; the paired classes only forward to that shared action.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.recovery.check

import com.talrolio.mpos.sdk.cardreader.kernel.flow.recovery.action.StepAction
import com.talrolio.mpos.sdk.cardreader.kernel.flow.recovery.session.KernelSession
import com.talrolio.mpos.sdk.flow.Flow
import com.talrolio.mpos.sdk.flow.FlowChain
import com.talrolio.mpos.sdk.flow.FlowHandler
import com.talrolio.mpos.sdk.transaction.flow.FlowOperations
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class RecoveryFlowStep : FlowOperations {

    override fun process(transaction: TransactionFlow) {
        // The cast throws ClassCastException if the transaction data is not a KernelSession; the
        // state is read once and handed to every step.
        val state = (transaction.data as KernelSession).recoveryState.value
        // Ignores its argument: it cancels the processing handler first, then completes the
        // transaction instead of advancing it.
        val cancelAndComplete: (RecoveryState) -> Unit = {
            transaction.processingData.handler.cancel()
            transaction.complete()
        }

        // Steps run in the order they are added, and ApplyRecoveredState is added last before
        // start feeds in the state.
        FlowChain<RecoveryState>()
            .addStep(StepAction(LengthMatchCheck, NoOpAfterLengthCheck, ForwardAfterLengthCheck(cancelAndComplete)))
            .addStep(ProceedStep())
            .addStep(StepAction(EvaluateRule, NoOpAfterRuleCheck, cancelAndComplete))
            .addStep(StepAction(AidContainsCheck, NoOpAfterAidCheck, ForwardAfterAidCheck(cancelAndComplete)))
            .addStep(StepAction(CidFromGpoMatch, NoOpAfterCidFromGpoCheck, ForwardAfterCidFromGpoCheck(cancelAndComplete)))
            .addStep(StepAction(CidFromRecordMatch, NoOpAfterCidFromRecordCheck, ForwardAfterCidFromRecordCheck(cancelAndComplete)))
            .addStep(StepAction(ExpectedTagMatch, NoOpAfterTagCheck, ForwardAfterTagCheck(cancelAndComplete)))
            .addStep(ApplyRecoveredState(transaction)).asSink()
            .start(state)
    }

    private object LengthMatchCheck : (RecoveryState) -> Boolean {
        /**
         * Both conditions are needed: an empty tag fails even against empty expected bytes, and a
         * 4-byte tag passes only with 4 expected bytes.
         */
        override fun invoke(state: RecoveryState): Boolean =
            state.recoveredTag.isNotEmpty() && state.recoveredTag.size == state.expectedBytes.size
    }

    private object NoOpAfterLengthCheck : (RecoveryState) -> Unit {
        override fun invoke(state: RecoveryState) = Unit
    }

    private class ForwardAfterLengthCheck(private val action: (RecoveryState) -> Unit) :
        (RecoveryState) -> Unit {
        override fun invoke(state: RecoveryState) {
            action(state)
        }
    }

    private object EvaluateRule : (RecoveryState) -> Boolean {
        /**
         * Leaves the decision to the state's rule, which is given the whole parsed holder.
         */
        override fun invoke(state: RecoveryState): Boolean = state.rule.evaluate(state.holder)
    }

    private object NoOpAfterRuleCheck : (RecoveryState) -> Unit {
        override fun invoke(state: RecoveryState) = Unit
    }

    private object AidContainsCheck : (RecoveryState) -> Boolean {
        /**
         * Checks the record's own aid against its own aidList, both taken from the parsed holder.
         */
        override fun invoke(state: RecoveryState): Boolean = state.holder.aidRecord.run {
            aidList.contains(aid)
        }
    }

    private object NoOpAfterAidCheck : (RecoveryState) -> Unit {
        override fun invoke(state: RecoveryState) = Unit
    }

    private class ForwardAfterAidCheck(private val action: (RecoveryState) -> Unit) :
        (RecoveryState) -> Unit {
        override fun invoke(state: RecoveryState) {
            action(state)
        }
    }

    private object CidFromGpoMatch : (RecoveryState) -> Boolean {
        override fun invoke(state: RecoveryState): Boolean = state.run {
            // contentEquals compares the bytes element by element, whereas == on arrays would
            // compare identity.
            record.cidRecord.contentEquals(cidFromGpo)
        }
    }

    private object NoOpAfterCidFromGpoCheck : (RecoveryState) -> Unit {
        override fun invoke(state: RecoveryState) = Unit
    }

    private class ForwardAfterCidFromGpoCheck(private val action: (RecoveryState) -> Unit) :
        (RecoveryState) -> Unit {
        override fun invoke(state: RecoveryState) {
            action(state)
        }
    }

    private object CidFromRecordMatch : (RecoveryState) -> Boolean {
        override fun invoke(state: RecoveryState): Boolean {
            // Uses the state's cidFromRecord rather than cidFromGpo, checked against the same
            // record.cidRecord.
            return state.cidFromRecord.contentEquals(state.record.cidRecord)
        }
    }

    private object NoOpAfterCidFromRecordCheck : (RecoveryState) -> Unit {
        override fun invoke(state: RecoveryState) = Unit
    }

    private class ForwardAfterCidFromRecordCheck(private val action: (RecoveryState) -> Unit) : (RecoveryState) -> Unit {
        override fun invoke(state: RecoveryState) {
            action(state)
        }
    }

    private object ExpectedTagMatch : (RecoveryState) -> Boolean {
        override fun invoke(state: RecoveryState): Boolean {
            // Compares the state's expected tag with the one carried in the holder's AID record.
            return state.expectedTag.contentEquals(state.holder.aidRecord.expectedTag)
        }
    }

    private object NoOpAfterTagCheck : (RecoveryState) -> Unit {
        override fun invoke(state: RecoveryState) = Unit
    }

    private class ForwardAfterTagCheck(private val action: (RecoveryState) -> Unit) : (RecoveryState) -> Unit {
        override fun invoke(state: RecoveryState) {
            action(state)
        }
    }

    private class ProceedStep : FlowHandler<RecoveryState> {
        /**
         * Passes the state on unchanged, acting as a plain link between the length check and the
         * rule check.
         */
        override fun handle(flow: Flow<RecoveryState>, input: RecoveryState) {
            flow.proceed(input)
        }
    }

    private class ApplyRecoveredState(val data: TransactionFlow) :
        (RecoveryState) -> Unit {
        override fun invoke(state: RecoveryState) {
            // Both values are written before advance(), so they are set whenever the transaction
            // moves on.
            data.processingData.recoveredAid = state.holder.aidRecord.extra
            val kernelSession = (data.data as KernelSession)
            kernelSession.cid = state.record.expected

            data.advance()
        }
    }
}
