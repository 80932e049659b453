/*
 * Wraps one byte array as a transaction operation bound to a context, keeping the array without
 * copying.
 */
package com.zalrotix.softpos;

public class TransactionDataStep extends TransactionOperation {

  static {
    System.loadLibrary("Softpos");
  }

  private byte[] data;

  public TransactionDataStep(TransactionContext context,
      byte[] data) {
    super(context);
    this.data = data;
  }

  public native String describe();
}
