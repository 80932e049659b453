package com.zalrotix.softpos;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

/**
 * write only sends a packet, while send transmits a command and returns the packet read back. read
 * waits at most the given timeout. Being Closeable, a transport fits try-with-resources.
 */
public abstract class Transport implements PacketWriter, Closeable, AutoCloseable
{
	/**
	 * Write a packet
	 * @param packet packet to write
	 * @throws IOException in case of problem with channel
	 */
	@Override
	public abstract void write(Packet packet) throws IOException;

	/**
	 * Send a command
	 * @param command command to send
	 * @return read packet
	 * @throws IOException in case of problem with channel
	 */
	public abstract Packet send(Command command) throws IOException;

	/**
	 * Read a packet
	 * @param timeout the read timeout value
	 * @param unit the time unit
	 * @return read packet
	 * @throws IOException in case of problem with channel
	 */
	public abstract Packet read(long timeout, TimeUnit unit) throws IOException;

	/**
	 * Close the connection
	 * @throws IOException in case of problem with channel
	 */
	@Override
	public abstract void close() throws IOException;

	static {
		System.loadLibrary("Softpos");
	}

	public abstract String name();

	/**
	 * send yields the Packet built from a command. receive parses one from a buffer and can fail
	 * either on the packet or on the channel.
	 */
	public abstract Packet receive(ByteBuffer buffer) throws PacketReadException, ChannelReadException;

	public abstract ByteBuffer serialize(Packet packet) throws PacketWriteException;

	public native void aoleinc(Packet packet);

	public native void noaceli(Packet packet);

	public abstract boolean isOpen();

}
