/*
 * Builds app-info requests with sub-code 0x8A (no data) or 0x85 (one index byte), and decodes
 * replies of command 0xEC into an app name plus further strings read one after another from the
 * payload.
 */
package com.zalrotix.softpos;

import com.zalrotix.utils.common.StringUtils;
import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Get app info command
 */
public class GetAppInfoCommand extends Command
{
	public static final int COMMAND        = 0xEC;
	public static final int SUB_CODE_138  = 0x8A;
	public static final int SUB_CODE_133 = 0x85;
	public static final int SUB_CODE_139 = 0x8B;

	/**
	 * Five is only an initial capacity, not a limit on how many strings a reply may hold.
	 */
	private List<String> values = new ArrayList<>(5);
	private String appName;

	public static final CommandFactory CONVERTER = a_2.i("Softpos", 18);

	private GetAppInfoCommand()
	{
		super(COMMAND, SUB_CODE_138, null);
	}

	/**
	 * The index is cast to a byte, so only its low eight bits are sent; 300 becomes 44.
	 */
	private GetAppInfoCommand(int appInfoIndex)
	{
		super(COMMAND, SUB_CODE_133, new byte[]{(byte) appInfoIndex});
	}

	/**
	 * Builds command from APDU
	 *
	 * @param apdu APDU representing the command.
	 * @throws IllegalArgumentException when APDU has wrong command value.
	 */
	private GetAppInfoCommand(CommandParams apdu)
	{
		super(apdu);

		checkCommandValue(apdu, COMMAND);

		ByteBuffer buffer = ByteBuffer.wrap(getData());

		// Reading stops at the first null or empty string; for strings "Pay", "a", "b", "" the
		// name is "Pay" and values holds "a" and "b".
		String str = StringUtils.getNextString(buffer);
		int i = 0;
		while (str != null && str.length() > 0)
		{
			if (i == 0)
			{
				this.appName = str;
			}
			else
			{
				this.values.add(str);
			}
			str = StringUtils.getNextString(buffer);
			i++;
		}
	}

	public static GetAppInfoCommand fromApdu(CommandParams apdu)
	{
		return new GetAppInfoCommand(apdu);
	}

	public static native GetAppInfoCommand create();

	public static native Command createWithIndex(int appInfoIndex);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public native String getCommandName();

	public native List<String> getValues();

	public native String getAppName();
}
