package com.eldetec.digikhata.receiver;

/**
 * SMS Retriever receiver of the payments dashboard; see SMSReceiver.
 */
public class PaymentDashboardSMSReceiver extends SMSReceiver {
}
