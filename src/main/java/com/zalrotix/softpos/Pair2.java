/*
 * A serializable pair of two values set once in the constructor; accessors, toString, equals and
 * hashCode are all native.
 */
package com.zalrotix.softpos;

import java.io.Serializable;

public class Pair2<K,V>
	implements Serializable
{
	static
	{
		System.loadLibrary("Softpos");
	}

	private K first;
	private V second;

	public Pair2(K first, V second)
	{
		this.first = first;
		this.second = second;
	}

	public native K getFirst();

	public native V getSecond();

	@Override
	public native String toString();

	@Override
	public native boolean equals(Object obj);

	@Override
	public native int hashCode();
}
