package com.zalrotix.softpos;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Outcome of a CVM decision. The amounts are attached later through setAmounts, which may throw
 * IOException.
 */
public class CvmResult extends ResultBase
{
	static
	{
		System.loadLibrary("Softpos");
	}

	// =================================================================================================================
	// FIELDS
	private boolean    cvmRequired = false;
	private boolean    cvmSupported;
	/**
	 * amount and floorLimit stay null until setAmounts is called.
	 */
	private BigDecimal amount;
	private BigDecimal floorLimit;

	// =================================================================================================================
	public CvmResult(TransactionContext context, boolean online, boolean cvmSupported)
	{
		super(context);
		this.cvmRequired = online;
		this.cvmSupported = cvmSupported;
	}

	// =================================================================================================================
	// LOGIC

	/**
	 * Sets the amounts
	 * @param amount Amount
	 * @param floorLimit Floor limit
	 * @throws IOException If the amounts can't be set
	 */
	public native void setAmounts(BigDecimal amount, BigDecimal floorLimit)
		throws IOException;

	// =================================================================================================================
	// GETTERS AND SETTERS
	public native boolean isCvmSupported();

	/**
	 * Returns the amount
	 * @return The amount
	 */
	public native BigDecimal getAmount();

	public native BigDecimal getFloorLimit();

	/**
	 * Tells if the cvm is required
	 * @return true if the cvm is required false else
	 */
	public native boolean isOnlineRequired();
}
