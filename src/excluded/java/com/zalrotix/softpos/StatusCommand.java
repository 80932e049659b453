/*
 * Builds and decodes status commands: the parsing constructor checks the reply's command code,
 * then walks its TLV payload to pick an integer from tag DFDF0B and text from tag DFDF0C, leaving
 * 0 and an empty string when they are absent. Static factories and native accessors expose these
 * values, and two CommandFactory fields, one native and one a reference to create(CommandParams),
 * turn parameters into instances.
 */
package com.zalrotix.softpos;

import com.zalrotix.utils.common.StringUtils;
import com.zalrotix.utils.tlv.TlvException;
import com.zalrotix.utils.tlv.TlvItem;
import com.zalrotix.utils.tlv.TlvParser;
import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Status command.
 *
 */
public class StatusCommand extends Command
{
	public static final int COMMAND = 0x31;

    public static final int CODE_137 = 0x89;  // 0x89 = 137
    public static final int COMMAND_CODE = 0xeb;  // 0xeb = 235
    public static final int CODE_138 = 0x8a;  // 0x8a = 138
    public static final int CODE_140 = 0x8c;  // 0x8c = 140

    public static final CommandFactory DESCRIPTOR = a_2.i("Softpos", 28);

    public static final byte[] TAG_DFDF0B = StringUtils.convertHexToBytes("DFDF0B");
    public static final byte[] TAG_DFDF0C = StringUtils.convertHexToBytes("DFDF0C");

    private String textValue;
    private int intValue;

	static
	{
		System.loadLibrary("Softpos");
	}

	/**
	 * Private initialization.
	 */
	private StatusCommand() {
        super(COMMAND, null, null);
    }

    private StatusCommand(int subCommand, byte[] data) {
        super(COMMAND_CODE, subCommand, data);
    }

    private StatusCommand(CommandParams commandParams) {
        super(commandParams);
        Command.checkCommandValue(commandParams, COMMAND_CODE);

        intValue = 0;
        textValue = "";

        // An empty payload skips TLV decoding and keeps the defaults set above.
        if (getData().length == 0) {
            return;
        }

        try {
            // A tag seen more than once overwrites its earlier value, so the last occurrence wins;
            // other tags are ignored.
            for (TlvItem item : TlvParser.decode(getData(), 0)) {
                if (Arrays.equals(item.getTag().getBytes(), StatusCommand.TAG_DFDF0B)) {
                    // getInt reads the first four bytes big-endian, so 00 00 01 02 gives 258; a
                    // value shorter than four bytes throws BufferUnderflowException.
                    intValue = ByteBuffer.wrap(item.getValue()).getInt();
                } else if (Arrays.equals(item.getTag().getBytes(), StatusCommand.TAG_DFDF0C)) {
                    textValue = new String(item.getValue(), StandardCharsets.UTF_8);
                }
            }

        } catch (TlvException e) {
            // Malformed TLV surfaces as an unchecked RuntimeException wrapping the TlvException.
            throw new RuntimeException(e);
        }
    }

    public static StatusCommand fromCommandData(CommandParams commandParams) {
        return new StatusCommand(commandParams);
    }

    public static native Command acileon(String text);

    public static native Command aoleinc();

    public static native Command noaceli();

    public native String acileon();

    public native int enolcai();

	@Override
	public native String getCommandName();

    public native byte getStatus();

	public static native Command create();

    public static StatusCommand create(CommandParams commandData) {
        return new StatusCommand(commandData);
    }

    public static final CommandFactory FACTORY = StatusCommand::create;
}
