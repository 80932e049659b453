package com.eldetec.digikhata.receiver;

/**
 * SMS Retriever receiver of the app-lock screens (lock screen, passcode reset); see SMSReceiver.
 */
public class SMSReceiver1 extends SMSReceiver {
}
