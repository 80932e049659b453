package com.eldetec.digikhata.receiver;

/**
 * SMS Retriever receiver of the payments dashboard; see SMSReceiver.
 */
public class SMSReciver2 extends SMSReceiver {
}
