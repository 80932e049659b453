/*
 * Streams an InputStream to the peer as a sequence of SendFile commands: one init, then data
 * chunks, then one end. Each is submitted through commandSink with the broadcaster and sender
 * given at construction and its own reply timeout. Replies arrive at native handlers, and
 * sendNextChunk reads one chunk per call while keeping a running total in bytesSent.
 */
package com.zalrotix.softpos;

import com.zalrotix.administrative.commands.SendFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class FileSendOperation extends AsyncOperation {

  static {
    System.loadLibrary("Softpos");
  }

  /**
   * Reply timeouts are in milliseconds: one second for init and for each data chunk, sixty seconds
   * for the end command.
   */
  private int initTimeout = 1 * 1000;
  private int sendTimeout = 1 * 1000;
  private int endTimeout = 60 * 1000;

  private int bytesSent = 0;
  private int chunkLength = 0;
  private boolean endRequested = false;

  private static final int BUFFER_SIZE = 2 * 1024;
  private final byte fileType;
  private final int fileId;
  private final InputStream input;

  private PacketBroadcaster broadcaster;
  private CommandSender sender;

  public FileSendOperation(PacketBroadcaster broadcaster, CommandSender sender,
      byte fileType, int fileId, InputStream stream) {
    this.fileId = fileId;
    this.input = stream;
    this.fileType = fileType;
    this.broadcaster = broadcaster;
    this.sender = sender;
  }

  @Override
  public void execute() {
    try {
      commandSink.submit(SendFile.init(fileType, fileId),
          sendFile -> onInitResult(sendFile), broadcaster, sender, initTimeout,
          TimeUnit.MILLISECONDS);
    } catch (IOException e) {
      // A failure to submit init is reported through setError rather than thrown.
      setError(e);
    }
  }

  private void sendNextChunk() {
    byte[] payload = new byte[BUFFER_SIZE];
    try {
      // The read asks for at most chunkLength bytes into a 2 KiB array. A result of zero, or -1 at
      // end of stream, sends the end command instead of data.
      int actualLength = input.read(payload, 0, chunkLength);
      if (actualLength > 0) {
        // Only the bytes actually read are copied, so a 700-byte read sends a 700-byte chunk and
        // adds 700 to bytesSent.
        commandSink.submit(
            SendFile.data(Arrays.copyOfRange(payload, 0, actualLength)),
            sendFile -> onDataResult(sendFile), broadcaster, sender, sendTimeout,
            TimeUnit.MILLISECONDS);
        bytesSent += actualLength;
      } else if (endRequested) {
        commandSink.submit(SendFile.end(), sendFile -> onEndResult(sendFile),
            broadcaster, sender, endTimeout, TimeUnit.MILLISECONDS);
        // The result is left to the end reply.
      } else {
        // The end reply goes to onEndResult, and the byte count is reported here.
        commandSink.submit(SendFile.end(), sendFile -> onEndResult(sendFile),
            broadcaster, sender, endTimeout, TimeUnit.MILLISECONDS);
        setBytesSent(bytesSent);
      }
    } catch (IOException e) {
      setError(e);
    }

  }

  @Override
  public native void setResult(Object result);

  @Override
  public native void setError(Exception error);

  private native void onInitResult(SendFile sendFile);

  private native void onEndResult(SendFile sendFile);

  private native void onDataResult(SendFile sendFile);

  private native void abort();

  public native void setBytesSent(Integer bytesSent);

  public native void setChunkLength(int chunkLength);

  public native int getInitTimeout();

  public native void setEndTimeout(int endTimeout);

  public native byte getFileType();

  public native int getFileId();

  public native void setSendTimeout(int sendTimeout);

  public native InputStream getInput();
}
