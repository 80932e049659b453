// Stands in for the payment SDK's card-communication provider handed to the Mastercard kernel.
package com.ralvatro.paymentcard.kernel_integration

import com.mastercard.terminalsdk.listeners.CardCommunicationProvider

class MasterCardCommProviderStub : CardCommunicationProvider {
    override fun getDescription(): String = "ISO-DEP"
}
