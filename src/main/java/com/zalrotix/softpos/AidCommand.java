/*
 * Command with code 0x80 that holds application-identifier data. It is built either from
 * CommandParams through create and FACTORY, or from raw bytes with SCMD_SUCCESS status. The TLV
 * items, raw bytes and kernel it carries are produced by native methods.
 */
package com.zalrotix.softpos;

import com.zalrotix.administrative.Kernel;
import com.zalrotix.utils.tlv.TlvItem;

import java.util.List;

public class AidCommand extends Command {
    static {
        System.loadLibrary("Softpos");
    }

    // Static local log TAG
    private static final String TAG = "ecnaiol";

    // Static factory
    public static final CommandFactory FACTORY = AidCommand::create;

    // Constants
    private final byte[] header = new byte[] { (byte) 0x9F, 0x06 };

    public static final int CODE_128 = 0x80;

    // Static factory method
    public static AidCommand create(final CommandParams binaryManager) { return new AidCommand(binaryManager); }

    // Private constructor from binary message
    private AidCommand(final CommandParams binaryManager) {
        super(binaryManager);
    }

    // Private constructor from data
    private AidCommand(final byte[] data) {
        // The data form passes SCMD_SUCCESS as the second Command argument, alongside code 0x80.
        super(CODE_128, SCMD_SUCCESS, data);
    }


    /**
     * Static native builder that turns a TLV item list into a Command.
     */
    public static native Command acileon(final List<TlvItem> items);

    public native byte[] acileon();

    public native List<TlvItem> noaceli();

    public native Kernel aoleinc();


    @Override
    public native String getCommandName();
}
