package com.zalrotix.softpos;

/**
 * Class used to store reply.
 */
public class ReplyResult extends ResultBase
{

	/**
	 * Holds only the context; this class adds no reply fields.
	 */
	public ReplyResult(TransactionContext context) {
		super(context);
	}
}
