package com.eldetec.digikhata.receiver;

public class DevicesReceiver {
    public interface OTPReceiveListener {}
}
