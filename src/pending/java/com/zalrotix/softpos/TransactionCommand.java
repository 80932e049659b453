package com.zalrotix.softpos;

/**
 * This class adds no state of its own. Its behaviour comes from TransactionOperation.
 */
public class TransactionCommand extends TransactionOperation {

  public TransactionCommand(TransactionContext context) {
    super(context);
  }
}
