package com.zalrotix.softpos.payment.api.interfaces;

import android.nfc.Tag;

import com.zalrotix.softpos.payment.model.CardStatus;

/**
 * The app implements this interface and passes it to TransactionAPI.startTransaction, which uses
 * it to drive the NFC field and exchange APDUs with the card. Every method except
 * onNfcTagDiscovered may throw to report a failure, so onNfcTagDiscovered should handle its own
 * errors.
 */
public interface NFCListener {
    /**
     * Activate NFC.
     *
     * @throws Exception Unable to enable NFC.
     */
    void activateNFC() throws Exception;

    /**
     * Disable NFC.
     *
     * @throws Exception Unable to disable NFC.
     */
    void deactivateNFC() throws Exception;

    /**
     * Sending APDU to the card and receiving a response.
     *
     * @param data Data to be sent to the card.
     * @return Received data from the card.
     * @throws Exception Failed to exchange data.
     */
    byte[] transceiveApdu(byte[] data) throws Exception;

    /**
     * Time to wait for the card to respond.
     *
     * @param timeout The timeout.
     * @throws Exception Failed set the timeout.
     */
    void setTimeout(int timeout) throws Exception;

    /**
     * Disable and re-enable the NFC field.
     *
     * @return Whether the field was reset.
     * @throws Exception Failed to reset NFC.
     */
    boolean resetNFCField() throws Exception;

    /**
     * Get the status of the card.
     *
     * @return The card status.
     * @throws Exception Failed to get the card status.
     */
    CardStatus getCardStatus() throws Exception;

    /**
     * A card has been detected.
     *
     * @param tag NFC tag.
     */
    void onNfcTagDiscovered(Tag tag);
}
