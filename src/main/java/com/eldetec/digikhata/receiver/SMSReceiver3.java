package com.eldetec.digikhata.receiver;

/**
 * SMS Retriever receiver of the backup screen's one-time code; see SMSReceiver.
 */
public class SMSReceiver3 extends SMSReceiver {
}
