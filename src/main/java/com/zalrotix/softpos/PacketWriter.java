package com.zalrotix.softpos;

import java.io.IOException;

/**
 * Interface for writing packets
 * Provides only write functionality.
 */
public interface PacketWriter
{
	/**
	 * Write a packet
	 * @param packet packet to write
	 * @throws IOException in case of problem with channel
	 */
	void write(Packet packet) throws IOException;
}
