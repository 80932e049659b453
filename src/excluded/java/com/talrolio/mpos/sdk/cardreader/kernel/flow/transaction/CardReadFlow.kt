/*
 * Runs a card read as a fixed chain of steps over the kernel state kept in the transaction's
 * session. process takes the session and its current KernelState, builds a FlowChain from two
 * handlers and several StepAction triples, and starts the chain with that state. Each StepAction
 * gets a check, a read action and a fallback; each fallback is either the shared abortReading
 * lambda or a wrapper that reads one field and then calls that lambda. The final step stores the
 * state's read bytes in the session payload and advances the transaction, so the order of addStep
 * calls sets the order in which the state is consumed.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.transaction

import com.talrolio.mpos.sdk.cardreader.kernel.flow.cardread.step.StepAction
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cardread.kernel.state.KernelState
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cardread.session.KernelSession
import com.talrolio.mpos.sdk.flow.Flow
import com.talrolio.mpos.sdk.flow.FlowChain
import com.talrolio.mpos.sdk.flow.FlowHandler
import com.talrolio.mpos.sdk.transaction.flow.FlowOperations
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class CardReadFlow : FlowOperations {

    /**
     * Both casts throw ClassCastException if transaction.data is not a KernelSession or its state
     * value is not a KernelState; nothing here catches that.
     */
    override fun process(transaction: TransactionFlow) {
        val session = transaction.data as KernelSession
        val state = session.state.value as KernelState

        // Shared fallback of the steps below: stops the reader and aborts the transaction
        val abortReading: (KernelState) -> Unit = {
            transaction.context().reader().stop()
            transaction.context().reader()
            transaction.abort()
        }

        // The steps run in this order: raw bytes, discard, message, result wipe, status, record,
        // signature, certificate, then the closing step that stores the payload.
        FlowChain<KernelState>()
            .addStep(StepAction(CheckRawBytes, ReadRawBytes(this), ReadRawBytesThen(this, abortReading)))
            .addStep(DiscardStep(this))
            .addStep(StepAction(CheckMessage, ReadMessageBytes(this), abortReading))
            .addStep(ResultBytesHandler(this))
            .addStep(StepAction(CheckEmptyBytes(this), ReadStatusBytes(this), ReadStatusBytesThen(this, abortReading)))
            .addStep(StepAction(CheckRecord, ReadRecordBytes(this), ReadRecordBytesThen(this, abortReading)))
            .addStep(StepAction(CheckSignature, ReadSignatureBytes(this), ReadSignatureBytesThen(this, abortReading)))
            .addStep(StepAction(CheckCertificate, ReadCertificateBytes(this), ReadCertificateBytesThen(this, abortReading)))
            .addStep { nextState ->
                val data = nextState.data()
                val result = data.resultBytes
                val outcome = nextState.readBytes()
                (transaction.data as KernelSession).payload = nextState.readBytes()
                transaction.advance()
            }
            .asSink()
            .start(state)
    }

    /**
     * Reads the result bytes, then wipes the state and passes the same instance on, so every later
     * step sees the wiped state.
     */
    class ResultBytesHandler(private val outer: CardReadFlow) : FlowHandler<KernelState> {
        override fun handle(flow: Flow<KernelState>, input: KernelState) {
            val state = input
            val result = state.data().resultBytes
            state.wipe()
            flow.proceed(state)
        }
    }

    /**
     * Same pattern as ResultBytesHandler: discard() runs on the state before the same instance
     * goes to the next step.
     */
    class DiscardStep(private val outer: CardReadFlow) : FlowHandler<KernelState> {
        override fun handle(flow: Flow<KernelState>, input: KernelState) {
            val state = input
            val raw = state.rawBytes
            state.discard()
            flow.proceed(state)
        }
    }

    /**
     * Reads rawBytes and then hands the state to next, which in process is abortReading, so abort
     * always comes last in this wrapper.
     */
    private class ReadRawBytesThen(private val outer: CardReadFlow, private val next: (KernelState) -> Unit) : (KernelState) -> Unit {
        override fun invoke(nextState: KernelState) {
            val xNext = nextState.rawBytes
            next.invoke(nextState)
        }
    }

    /**
     * The Check objects are stateless singletons, and each one returns the matching KernelState
     * check result unchanged as Any?.
     */
    private object CheckMessage : (KernelState) -> Any? {
        override fun invoke(nextState: KernelState): Any? {
            return nextState.checkMessage()
        }
    }

    private object CheckCertificate : (KernelState) -> Any? {
        override fun invoke(nextState: KernelState): Any? {
            return nextState.checkCertificate()
        }
    }

    private object CheckSignature : (KernelState) -> Any? {
        override fun invoke(nextState: KernelState): Any? {
            return nextState.checkSignature()
        }
    }

    private object CheckRawBytes : (KernelState) -> Any? {
        override fun invoke(nextState: KernelState): Any? {
            return nextState.checkRawBytes()
        }
    }

    private object CheckRecord : (KernelState) -> Any? {
        override fun invoke(nextState: KernelState): Any? {
            return nextState.checkRecord()
        }
    }

    private class ReadRawBytes(private val outer: CardReadFlow) : (KernelState) -> Unit {
        override fun invoke(nextState: KernelState) {
            val xNext = nextState.rawBytes
        }
    }

    private class ReadRecordBytesThen(private val outer: CardReadFlow, private val next: (KernelState) -> Unit) : (KernelState) -> Unit {
        override fun invoke(nextState: KernelState) {
            val xNext = nextState.data().recordBytes
            next.invoke(nextState)
        }
    }

    /**
     * Works out its Boolean before calling skip(), so the result reflects the state as it was
     * before skipping. copyOf(9) pads or truncates to nine bytes; a four-byte lastBytes gives nine
     * bytes ending in five zeros.
     */
    private class CheckEmptyBytes(private val outer: CardReadFlow) : (KernelState) -> Boolean {
        override fun invoke(nextState: KernelState): Boolean {
            val cond = nextState.check(byteArrayOf())
            val xProcessed = nextState.lastBytes().copyOf(9)
            nextState.skip()
            return cond
        }
    }

    private class ReadSignatureBytesThen(private val outer: CardReadFlow, private val next: (KernelState) -> Unit) : (KernelState) -> Unit {
        override fun invoke(nextState: KernelState) {
            val xNext = nextState.data().signatureBytes
            next.invoke(nextState)
        }
    }

    /**
     * Calls skip() before reading statusBytes, the same order as ReadStatusBytes, and only then
     * calls the abort lambda.
     */
    private class ReadStatusBytesThen(private val outer: CardReadFlow, private val next: (KernelState) -> Unit) : (KernelState) -> Unit {
        override fun invoke(nextState: KernelState) {
            nextState.skip()
            val xNext = nextState.data().statusBytes
            next.invoke(nextState)
        }
    }

    private class ReadCertificateBytesThen(private val outer: CardReadFlow, private val next: (KernelState) -> Unit) : (KernelState) -> Unit {
        override fun invoke(nextState: KernelState) {
            val xNext = nextState.data().certificateBytes
            next.invoke(nextState)
        }
    }

    /**
     * Reads the header, body and footer bytes of the state data in that order, through a second
     * reference to the same state.
     */
    private class ReadMessageBytes(private val outer: CardReadFlow) : (KernelState) -> Unit {
        override fun invoke(nextState: KernelState) {
            val otherState = nextState
            val xNext = otherState.data().headerBytes
            otherState.data().bodyBytes
            otherState.data().footerBytes
        }
    }

    private class ReadRecordBytes(private val outer: CardReadFlow) : (KernelState) -> Unit {
        override fun invoke(nextState: KernelState) {
            val xNext = nextState.data().recordBytes
        }
    }

    private class ReadSignatureBytes(private val outer: CardReadFlow) : (KernelState) -> Unit {
        override fun invoke(nextState: KernelState) {
            val xNext = nextState.data().signatureBytes
        }
    }

    private class ReadCertificateBytes(private val outer: CardReadFlow) : (KernelState) -> Unit {
        override fun invoke(nextState: KernelState) {
            val xNext = nextState.data().certificateBytes
        }
    }

    private class ReadStatusBytes(private val outer: CardReadFlow) : (KernelState) -> Unit {
        override fun invoke(nextState: KernelState) {
            nextState.skip()
            val xNext = nextState.data().statusBytes
        }
    }
}
