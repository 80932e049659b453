package com.eldetec.digikhata.receiver;

public class SMSReceiver3 {
    public interface OTPReceiveListener {}
}
