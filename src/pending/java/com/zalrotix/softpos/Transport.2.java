package com.zalrotix.softpos;

import java.nio.ByteBuffer;

/**
 * Communication level between the terminal and the other side of a channel.
 */
public abstract class Transport {

    static {
        System.loadLibrary("Softpos");
    }

    public abstract String name();

    /**
     * send yields the Packet built from a command. receive parses one from a buffer and can fail
     * either on the packet or on the channel.
     */
    public abstract Packet send(Command command) throws PacketWriteException;

    public abstract Packet receive(ByteBuffer buffer) throws PacketReadException, ChannelReadException;

    public abstract ByteBuffer serialize(Packet packet) throws PacketWriteException;

    public native void aoleinc(Packet packet);

    public native void noaceli(Packet packet);

    public abstract boolean isOpen();

}
