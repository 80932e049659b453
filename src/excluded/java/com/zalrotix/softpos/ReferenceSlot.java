/*
 * Records a holder with its type and timeout, stamped with its creation time; ownership, expiry
 * and release checks are done natively.
 */
package com.zalrotix.softpos;

public final class ReferenceSlot
{
	static
	{
		System.loadLibrary("Softpos");
	}

	private        long          createdNanos = 0;
	private final Class          type;
	private final Holder         holder;
	private       long           timeout;

	public ReferenceSlot(Class type, Holder holder, long timeout)
	{
		this.type = type;
		this.holder = holder;
		this.timeout = timeout;
		// nanoTime is monotonic, so this stamp suits elapsed-time checks but not wall-clock time.
		createdNanos = System.nanoTime();
	}

	public native Holder getHolder();

	public native void setOwner(Object owner);

	public native Class getType();

	public native boolean isOwner(Object owner);

	public native boolean isExpired();

	public native boolean isReleased();
}
