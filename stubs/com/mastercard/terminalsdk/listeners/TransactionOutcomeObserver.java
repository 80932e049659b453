// Stand-in for the Mastercard terminal SDK's TransactionOutcomeObserver (com.mastercard.terminalsdk).
package com.mastercard.terminalsdk.listeners;

import com.mastercard.terminalsdk.objects.ReaderOutcome;

public interface TransactionOutcomeObserver {
    void transactionOutcome(ReaderOutcome outcome);
}
