package com.eldetec.digikhata.receiver;

import com.eldetec.digikhata.utilis.LogoutsmsReciver;

/**
 * Receives the SMS Retriever's SMS_RETRIEVED broadcast and hands the message (or the timeout or
 * error) to the screen set with setOTPListener; the screen reads the code out of the message.
 * The forwarding is LogoutsmsReciver's; each OTP screen registers one of these receivers.
 */
public class SMSReceiver extends LogoutsmsReciver {

    public void setOTPListener(OTPReceiveListener listener) {
        otpListener = listener;
    }
}
