package com.eldetec.digikhata.utilis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldetec.digikhata.activity.wallet.AddAccountNumberActivity;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Forwards SMS Retriever results to one listener. If no listener is set, every result is dropped.
 */
public class LogoutsmsReciver extends BroadcastReceiver {
    public OTPReceiveListener otpListener;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {

            Bundle extras = intent.getExtras();
            // Expects the extras bundle and its EXTRA_STATUS entry to be present for this action.
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Status codes other than the five handled below are ignored without notifying the
            // listener.
            switch (status.getStatusCode()) {

                case CommonStatusCodes.SUCCESS:
                    // message retrieved from Intent
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);

                    // communicate the message back to the listener
                    if (null != otpListener)
                        otpListener.onOTPReceived(message);
                    break;

                case CommonStatusCodes.TIMEOUT:
                    // occurs when SMS Retriever API is waiting for an SMS but times out while waiting

                    // communicate the Timeout back to the listener
                    if (null != otpListener)
                        otpListener.onOTPTimeOut();
                    break;
                // Each error case passes a fixed text to the same error callback, so the listener
                // can tell them apart only by that string.
                case CommonStatusCodes.API_NOT_CONNECTED:
                    //API_NOT_CONNECTED
                    if (null != otpListener)
                        otpListener.onOTPReceivedError("API NOT CONNECTED");
                    break;
                case CommonStatusCodes.ERROR:
                    // communicate the error back to the listener
                    if (null != otpListener)
                        otpListener.onOTPReceivedError("SOME THING WENT WRONG");

                    //ERROR
                    break;
                case CommonStatusCodes.NETWORK_ERROR:
                    // communicate the error back to the listener
                    if (null != otpListener)
                        otpListener.onOTPReceivedError("NETWORK ERROR");
                    //NETWORK_ERROR
                    break;
            }
        }
    }

    public interface OTPReceiveListener {
        void onOTPReceived(String otp);

        void onOTPTimeOut();

        void onOTPReceivedError(String error);
    }

    /**
     * Accepts only AddAccountNumberActivity, which must therefore implement OTPReceiveListener.
     * Replaces any earlier listener.
     */
    public void setOTPUpdateListener(AddAccountNumberActivity addAccountNumberActivity) {
        otpListener = addAccountNumberActivity;
    }
}
