package com.eldetec.digikhata.receiver;

public class SMSReceiver1 {
    public interface OTPReceiveListener {}
}
