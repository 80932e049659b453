/*
 * Represents command code 0x32. One private constructor wraps parsed CommandParams after checking
 * their code. The other joins a list of TlvItems into one length-prefixed template and stores it
 * as the command data. Static helpers produce TlvItems from transaction values; all of them are
 * native except currencyCodeTlv. A native acileon takes an IoChannel, a ConfigLoader and an item
 * list and returns a Result of CryptogramCommand or AceError, while the command name and execution
 * result also come from native code.
 */
package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvException;
import com.zalrotix.utils.tlv.TlvItem;
import com.zalrotix.utils.tlv.TlvLength;
import com.zalrotix.utils.tlv.TlvTag;
import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;
import com.google.common.base.Strings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CryptogramCommand extends Command implements ExecutionResultProvider {
    public static final int COMMAND_CODE = 0x32;  // 0x32 = 50

    public static final CommandFactory DESCRIPTOR = a_2.i("Softpos", 27);

    /**
     * Raw tag bytes, one to three bytes long, which TlvTag.fromBytes reads from offset 0 when an
     * item is built.
     */
    private static final byte[] amountTag = new byte[] { (byte) 0x9f, 0x02 };
    private static final byte[] amountOtherTag = new byte[] { (byte) 0x9f, 0x03 };
    private static final byte[] currencyCodeTag = new byte[] { (byte) 0x5f, 0x2a };
    private static final byte[] transactionCategoryTag = new byte[] { (byte) 0x9f, 0x53 };
    private static final byte[] transactionTypeTag = new byte[] { (byte) 0x9c };
    private static final byte[] tagDfdf0d = new byte[] { (byte) 0xdf, (byte) 0xdf, (byte) 0x0d };
    private static final byte[] tagDf8104 = new byte[] { (byte) 0xdf, (byte) 0x81, (byte) 0x04 };
    private static final byte[] tagDf8105 = new byte[] { (byte) 0xdf, (byte) 0x81, (byte) 0x05 };
    private static final byte[] cryptogramTag = new byte[] { (byte) 0x9f, (byte) 0x7c };
    private static final byte[] tag5f36 = new byte[] { (byte) 0x5f, (byte) 0x36 };
    private static final byte[] tag5f57 = new byte[] { (byte) 0x5f, (byte) 0x57 };
    private static final byte[] transactionDateTag = new byte[] { (byte) 0x9a };
    private static final byte[] unpredictableNumberTag = new byte[] { (byte) 0x9f, (byte) 0x21 };

    private CryptogramCommand(CommandParams commandParams) {
        super(commandParams);
        // The base class takes the params first, and then Command.checkCommandValue compares their
        // code with COMMAND_CODE.
        Command.checkCommandValue(commandParams, COMMAND_CODE);
    }

    /**
     * Starts with no sub-command and no data, writes each item as tag bytes, then length bytes,
     * then value, and passes the wrapped result to setData.
     */
    private CryptogramCommand(ArrayList<TlvItem> allItems) {
        super(COMMAND_CODE, null, null);

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            for (TlvItem item : allItems) {
                // Null items are skipped, so a helper such as currencyCodeTlv can return null and
                // its result can still go in the list unchecked.
                if (item != null) {
                    os.write(item.getTag().getBytes());
                    os.write(item.getLength().getBytes());
                    os.write(item.getValue());
                }
            }
        } catch (IOException e) {
            // The stream is in memory, but write(byte[]) still declares the checked IOException,
            // so it is rethrown unchecked.
            throw new RuntimeException(e);
        }

        // Wrap the items in a template 70 with a two-byte length
        byte[] outData = new byte[os.size() + 4];
        outData[0] = (byte) 0x70;
        outData[1] = (byte) 0x82;
        outData[2] = (byte) ((os.size() >> 8) & 0xff);
        outData[3] = (byte) (os.size() & 0xff);
        System.arraycopy(os.toByteArray(), 0, outData, 4, os.size());
        this.setData(outData);
    }

    public static CryptogramCommand fromCommandData(CommandParams commandParams) {
        return new CryptogramCommand(commandParams);
    }

    /**
     * A null value returns null, and an empty string gives a zero-length value. Otherwise the
     * digits are left-padded with '0' to four characters and converted from hex. For example, "36"
     * becomes "0036", which gives the bytes 0x00 0x36 with length 2. padStart never shortens, so a
     * string longer than four digits keeps its full length.
     */
    public static TlvItem currencyCodeTlv(String value) throws TlvException {
        if (value == null) {
            return null;
        }
        byte[] v;
        if (value.isEmpty()) {
            v = new byte[0];
        } else {
            v = HexCodec.toBytes(Strings.padStart(value, 4, '0'));
        }
        return new TlvItem(TlvTag.fromBytes(currencyCodeTag, 0), TlvLength.fromValue(v.length), v);
    }

    public static native Result<CryptogramCommand, AceError> acileon(IoChannel ioChannel, ConfigLoader configLoader, ArrayList<TlvItem> allItems);

    public static native TlvItem acileon(Integer value) throws TlvException;

    public static native TlvItem acileon(BigDecimal value) throws TlvException;

    public static native TlvItem acileon(boolean first, boolean second, boolean third, boolean fourth) throws TlvException;

    public static native TlvItem acileon(byte[] value) throws TlvException;

    public static native List<TlvItem> acileon(Date value) throws TlvException;

    public static native TlvItem aoleinc(BigDecimal value) throws TlvException;

    public static native TlvItem aoleinc(byte[] value) throws TlvException;

    public static native TlvItem enolcai(BigDecimal value) throws TlvException;

    public static native TlvItem enolcai(byte[] value) throws TlvException;

    public static native TlvItem noaceli(BigDecimal value) throws TlvException;

    public static native TlvItem noaceli(byte[] value) throws TlvException;

    public native AceError acileon() throws Exception;

    @Override
    public native String getCommandName();

    @Override
    public native Object getExecutionResult() throws Exception;
}
