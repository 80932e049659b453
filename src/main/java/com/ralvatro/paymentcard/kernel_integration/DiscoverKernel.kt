/*
 * Sets up a DiscoverMPos kernel for NFC card reading. init turns on SDK debug logging and then
 * initializes the kernel with a card reader module. That module gets the reader configuration, the
 * application and an initializer holding the random generator and the NFC connector.
 * withTransceiver puts a transceiver on that same connector object, so the kernel still sees it
 * through the connector when it is set after init. Both methods return this so they can be
 * chained.
 */
package com.ralvatro.paymentcard.kernel_integration

import androidx.fragment.app.FragmentActivity
import com.talrolio.mpos.sdk.card.connectors.ConnectorType
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.debug.logger.AndroidLogger
import com.talrolio.mpos.sdk.initialization.CustomInitializer
import com.talrolio.mpos.sdk.module.cardReaderModule
import com.ralvatro.paymentcard.kernel_integration.configs.discoverReaderConfiguration
import com.pelvinex.app.ttpkernel.NfcTransceiver

class DiscoverKernel (private val context: FragmentActivity) {
    val kernel: DiscoverMPos = DiscoverMPos()
    /**
     * One connector object is passed to the kernel in init and also changed by withTransceiver.
     */
    private val nfcConnector: NfcConnector = NfcConnector()

    fun init(): DiscoverKernel {
        // debugger is reached through the class, not the instance, so these settings are not
        // limited to this kernel.
        DiscoverMPos.debugger.isEnabled = true
        DiscoverMPos.debugger.logger = AndroidLogger()
        kernel.init(
            cardReaderModule(
                discoverReaderConfiguration,
                context.getApplication(),
                CustomInitializer(
                    SecureRandomGenerator(), mapOf(ConnectorType.NFC to nfcConnector)
                )
            )
        )
        return this
    }

    fun withTransceiver(nfcTransceiver: NfcTransceiver): DiscoverKernel {
        nfcConnector.nfcTransceiver = nfcTransceiver
        return this
    }
}
