package com.eldetec.digikhata.receiver;

/**
 * SMS Retriever receiver of the app-lock screens (lock screen, passcode reset); see SMSReceiver.
 */
public class AppLockSMSReceiver extends SMSReceiver {
}
