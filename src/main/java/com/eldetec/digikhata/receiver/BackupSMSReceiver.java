package com.eldetec.digikhata.receiver;

/**
 * SMS Retriever receiver of the backup screen's one-time code; see SMSReceiver.
 */
public class BackupSMSReceiver extends SMSReceiver {
}
