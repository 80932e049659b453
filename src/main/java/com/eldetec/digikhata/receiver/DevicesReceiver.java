package com.eldetec.digikhata.receiver;

/**
 * SMS Retriever receiver of the devices screen's confirmation code; see SMSReceiver.
 */
public class DevicesReceiver extends SMSReceiver {
}
