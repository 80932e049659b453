package com.zalrotix.softpos;

/**
 * Thrown when the data received is invalid.
 */
public class InvalidDataException extends CommandException {

  /**
   * ChannelTransport.receive logs this, drops the bytes decoded so far and keeps reading.
   */
  public InvalidDataException() {
  }

  public InvalidDataException(String message) {
    super(message);
  }

}
