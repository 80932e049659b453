package com.eldetec.digikhata.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

/**
 * Sends a new entry's notice to the customer right after it is saved (AddEditTransactionActivity,
 * tag "SendNotificationWorker"). Its input is SendMessageWorker's (smsLedger, tId, number, amount,
 * balance, ...), and so is the work: word the notice and post it to the SMS endpoint, recording the
 * send status.
 */
public class SendNotificationWorker extends SendMessageWorker {

    public SendNotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }
}
