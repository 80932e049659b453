package com.zalrotix.softpos;

import java.util.List;

/**
 * Parses data into name - value pairs
 */
public class NameValueParser extends DataParser {

  static {
    System.loadLibrary("Softpos");
  }

  /**
   * Parsing is done natively. The library loads with the class.
   */
  @Override
  public native List<NameValuePair> parse(byte[] data);
}
