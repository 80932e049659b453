/*
 * Serializable base for packets that hold a direction, a command and its CommandParams through
 * native accessors. setData is final, so subclass constructors such as ChecksumPacket's can call
 * it without it being overridden.
 */
package com.zalrotix.softpos;

import java.io.Serializable;

public abstract class Packet implements Serializable {
    private Direction direction;
    private Command command;
    private CommandParams data;

    public native Command getCommand();

    public native void setCommand(Command p0);

    public native Direction getDirection();

    public native void setDirection(Direction p0);

    public native final void setData(final CommandParams p0);

    public native CommandParams getData();

    static {
        System.loadLibrary("Softpos");
    }

    public enum Direction {
        INCOMING,
        OUTGOING
    }
}
