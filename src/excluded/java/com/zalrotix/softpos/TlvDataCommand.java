package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvException;
import com.zalrotix.utils.tlv.TlvItem;
import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;

import java.util.List;

/**
 * Tlv data command.
 */
public class TlvDataCommand extends Command {
    /**
     * 226 is 0xE2.
     */
    public static final int COMMAND_CODE = 226; // 0xE2

    public static final CommandFactory FACTORY = a_2.i("Softpos", 25);

    public static TlvDataCommand of(CommandParams apdu) {
        return new TlvDataCommand(apdu);
    }

    /**
     * Private; instances come from of() or FACTORY.
     */
    private TlvDataCommand(CommandParams apdu) {
        super(apdu);
        // Checks the APDU code against 226 after the base constructor has stored the APDU.
        checkCommandValue(apdu, COMMAND_CODE);
    }

    /**
     * Parses the TLV items of this command.
     * @throws TlvException If the parsing fails due to invalid TLV data.
     */
    public native List<TlvItem> acileon() throws TlvException;

    @Override
    public native String getCommandName();
}
