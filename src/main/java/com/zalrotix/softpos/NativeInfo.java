/*
 * Loads the Softpos library and reads a version string through it.
 */
package com.zalrotix.softpos;

public abstract class NativeInfo {

  static {
    System.loadLibrary("Softpos");
  }

  public native String getVersion();

}
