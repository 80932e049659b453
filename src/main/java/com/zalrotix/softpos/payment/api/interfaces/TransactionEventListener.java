package com.zalrotix.softpos.payment.api.interfaces;

import androidx.annotation.UiThread;

import com.zalrotix.administrative.Kernel;
import com.zalrotix.softpos.payment.model.beep.BeepStatus;
import com.zalrotix.softpos.payment.model.transaction.TransactionResult;
import com.zalrotix.utils.tlv.TlvItem;

import java.util.List;

public interface TransactionEventListener {
    /**
     * Updates the tags of a kernel before it is activated.
     *
     * @param dol      Data Object List.
     * @param kernelId The kernel ID for which the values may be updated.
     * @param defaultTags Default values of the tags.
     * @return A list of updated TLV (Tag-Length-Value) items.
     */
    List<TlvItem> onUpdateTagsBeforeKernelActivation(byte[] dol, Kernel kernelId, List<TlvItem> defaultTags);

    /**
     * Online request.
     *
     * @param request Request body.
     * @return Response body.
     * @throws Exception Failed to receive the response body.
     */
    byte[] onOnlineRequest(byte[] request) throws Exception;

    /**
     * When a kernel is detected, its ID is reported.
     *
     * @param capabilities Kernel ID.
     */
    void onNotifyKernelId(Kernel capabilities);

    /**
     * Notification about the end of the transaction.
     *
     * @param transactionResult The result of the completed transaction.
     */
    void onTransactionFinish(TransactionResult transactionResult);

    /**
     * Getting the Data Encryption Key.
     *
     * @param dek Data encryption key.
     */
    void onDekRequest(byte[] dek);

    /**
     * Request to display a message.
     *
     * @param message String to be displayed on the device display.
     */
    @UiThread
    void onDisplayText(String message);

    /**
     * Beep request.
     *
     * @param beepStatus    Success or unsuccessful beep type.
     * @param freq1        Frequency 1.
     * @param time1         Beep signal time 1.
     * @param freq2         Frequency 2.
     * @param time2         Beep signal time 2.
     */
    @UiThread
    void onBeep(BeepStatus beepStatus, int freq1, int time1, int freq2, int time2);

    /**
     * LED lighting control.
     *
     * @param leds    Array of LED flags. True is on, false is off.
     * @param interval       Interval.
     * @param singleRound  One round flickering LEDs.
     * @param numIteration Number of repetitions.
     * @param timeout      Timeout.
     */
    @UiThread
    void onDisplayLed(boolean[] leds, int interval, boolean singleRound, int numIteration, int timeout);

    /**
     * Request to display the PIN entry.
     *
     * @param numEnteredDigits Number of entered digits.
     * @param maxNumDigits     Maximum number of digits.
     */
    @UiThread
    void onDisplayPin(String numEnteredDigits, int maxNumDigits);

    /**
     * Request to display a logo.
     *
     * @param displayResultText Whether to display the result text.
     */
    @UiThread
    void onDisplayLogo(boolean displayResultText);
}
