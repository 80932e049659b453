/*
 * Carries codec-framed packets over NIO byte channels. Received bytes collect in one 16 KiB buffer
 * kept in write mode, whose position counts the bytes read but not yet decoded. receive decodes
 * from a read-only view of that buffer, reads more when a frame is incomplete and compacts away
 * consumed or rejected bytes. Both directions set a missing Packet direction before the codec's
 * after-hook runs.
 */
package com.zalrotix.softpos;

import com.zalrotix.utils.common.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChannelTransport extends Transport {

  static {
    System.loadLibrary("Softpos");
  }

  private static final Logger LOG =
      LoggerFactory.getLogger(ChannelTransport.class);

  private static final int BUFFER_SIZE = 16 * 1024;

  private PacketCodec codec;
  private ReadableByteChannel input;
  private WritableByteChannel output;
  private ByteBuffer readBuffer = ByteBuffer.allocate(BUFFER_SIZE);

  /**
   * Full-duplex constructor
   * @param channel
   * @param codec
   */
  public ChannelTransport(ByteChannel channel, PacketCodec codec) {
    this(channel, channel, codec);
  }

  /**
   * Constructor
   * @param input
   * @param output
   * @param codec
   */
  public ChannelTransport(ReadableByteChannel input, WritableByteChannel output,
      PacketCodec codec) {
    this.codec = codec;
    this.input = input;
    this.output = output;
  }

  public native PacketCodec getCodec();

  public native WritableByteChannel getOutput();

  public native ReadableByteChannel getInput();

  /**
   * Appends whatever the channel yields to readBuffer and returns the nanoseconds spent, which
   * receive adds to its timeout budget. Only time inside this call counts, so decoding never uses
   * up the timeout. End of stream (-1) becomes an IOException.
   */
  private long readFromChannel() throws IOException {
    long start = System.nanoTime();
    int read = input.read(readBuffer);
    if (read < 0) {
      throw new IOException("Connection lost, read() returned -1");
    } else if (read > 0) {
      ByteBuffer hexBuffer = readBuffer.asReadOnlyBuffer();
      hexBuffer.flip();
      // Moving the view's start back by read limits the trace to the new bytes: 10 bytes held plus
      // 6 read gives position 16, and bytes 10 to 16 are logged.
      hexBuffer.position(readBuffer.position() - read);
      byte[] readResult = new byte[hexBuffer.remaining()];
      hexBuffer.get(readResult);
      LOG.trace("Read ({}): {}", read,
          StringUtils.convertBytesToHex(readResult, "-"));
    }
    long end = System.nanoTime();
    return end - start;
  }

  @Override
  public Packet receive(long timeout, TimeUnit unit) throws IOException {
    long timoutNano = unit.toNanos(timeout);
    long spentInRead = 0;
    ByteBuffer buf = readBuffer.asReadOnlyBuffer();
    // Switch from write to read mode
    buf.flip();
    while (spentInRead < timoutNano) {
      try {
        // Try to parse a frame, if successful discard the frame's bytes
        // from the buffer
        Packet frame = codec.decode(buf);
        // Moving to the consumed count and compacting shifts the unconsumed bytes to the front.
        // The position is then reset to that remaining count: 20 bytes held and a 12-byte frame
        // leave 8 bytes at index 0 and position 8.
        readBuffer.position(buf.position());
        readBuffer.compact();
        readBuffer.position(buf.remaining());
        // If a direction was not set by the codec, use the generic INCOMING
        // direction
        if (frame.getDirection() == null) {
          frame.setDirection(Packet.Direction.INCOMING);
        }
        codec.afterReceive(frame);
        return frame;
      } catch (NeedMoreDataException e) {
        // Frame incomplete, read more data and try again
        spentInRead += readFromChannel();
        buf.position(0);
        buf.limit(readBuffer.position());
      } catch (InvalidDataException e) {
        LOG.error("Received invalid data: {}", e.getMessage());
        readBuffer.position(buf.position());
        readBuffer.compact();
        readBuffer.position(buf.remaining());
        // Return immediately if no data remains in the buffer
        if (readBuffer.position() == 0) {
          return null;
        }
        // Decoding retries on the leftover bytes without reading more from the channel.
        buf = readBuffer.asReadOnlyBuffer();
        buf.flip();
      }
    }
    return null;
  }

  @Override
  public void send(Packet packet) throws IOException {
    ByteBuffer buf = codec.encode(packet);
    ByteBuffer readBuf = buf.asReadOnlyBuffer();
    byte[] writeBuffer = new byte[buf.remaining()];
    readBuf.get(writeBuffer);
    LOG.trace("Write: {}", StringUtils.convertBytesToHex(writeBuffer, "-"));
    // A channel write may take only part of the buffer, so writing repeats until nothing remains.
    while (buf.hasRemaining()) {
      output.write(buf);
    }
    if (packet.getDirection() == null) {
      packet.setDirection(Packet.Direction.OUTGOING);
    }
    codec.afterSend(packet);
  }

  @Override
  public native Packet toPacket(Command command) throws CommandException;

  @Override
  public native void close() throws IOException;
}
