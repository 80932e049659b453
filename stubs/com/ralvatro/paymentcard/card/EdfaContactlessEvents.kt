// Stands in for the payment SDK's contactless event listener; the step events map onto the reader status.
package com.ralvatro.paymentcard.card

import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.model.NfcStatus
import com.ralvatro.paymentcard.model.TerminalStatus

interface EdfaContactlessEvents {
    fun supportedSchemeNotFound()
    fun waitingForCardToTap()
    fun onCardConnected(paymentCard: EmvCardSession)
    fun onCardProcessComplete(paymentCard: EmvCardSession)
    fun onCardSchemeSelected(paymentCard: EmvCardSession)
    fun onCardTap()
    fun onError(throwable: EdfaException)
    fun onNfcStatus(status: NfcStatus)
    fun onTerminalStatus(status: TerminalStatus)
    fun onTrySecondaryEntryInterface(cardSession: EmvCardSession)

    fun ready() = onTerminalStatus(TerminalStatus.READY)
    fun waitingForCard() { onTerminalStatus(TerminalStatus.WAITING); waitingForCardToTap() }
    fun cardTap() { onTerminalStatus(TerminalStatus.CARD_DETECTED); onCardTap() }
    fun cardConnecting() = Unit
    fun cardConnectSuccess() = Unit
    fun cardConnectFail(throwable: Throwable) {
        onTerminalStatus(TerminalStatus.ERROR)
        onError(throwable as? EdfaException ?: EdfaException.with(throwable))
    }
    fun cardSchemesFound() = Unit
    fun cardSchemesFetching() = Unit
    fun cardSchemesSorted() = Unit
    fun cardSchemesFiltered() = Unit
    fun cardSchemeSelected() = Unit
    fun cardNotSupported(paymentCard: EmvCardSession?, exception: EdfaException) {
        onTerminalStatus(TerminalStatus.FAILED)
        supportedSchemeNotFound()
        onError(exception)
    }
    fun transactionStarted() = onTerminalStatus(TerminalStatus.PROCESSING)
    fun transactionProcessing() = Unit
    fun transactionSuccess() = onTerminalStatus(TerminalStatus.SUCCESS)
    fun transactionFail() = onTerminalStatus(TerminalStatus.FAILED)
    fun trySecondaryInterface(paymentCard: EmvCardSession) = onTrySecondaryEntryInterface(paymentCard)
}
