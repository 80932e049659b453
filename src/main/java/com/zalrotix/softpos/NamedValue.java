/*
 * A mutable record of a name, a value and a list of string pairs, with native toString.
 */
package com.zalrotix.softpos;

import java.util.ArrayList;

public class NamedValue
{
	static
	{
		System.loadLibrary("Softpos");
	}

	public String                       name;
	public String                       value;
	public ArrayList<Pair2<String, String>> pairs = new ArrayList<>();

	@Override
	public native String toString();
}
