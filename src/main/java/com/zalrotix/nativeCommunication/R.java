package com.zalrotix.nativeCommunication;

public final class R
{
	private R()
	{
	}
}
