/*
 * Packs a transaction's parameters into the payload of command code 48, or wraps received command
 * parameters after checking that code. Both builders write the same fixed field order: transaction
 * code, MCC bytes, the authorized, cashback, tip and fee amounts, currency code, a flags byte and
 * a 20-byte attribute block. The longer builder appends two drl bytes. Amount and code
 * conversions, request creation and execution are native.
 */
package com.zalrotix.softpos;

import com.zalrotix.transaction.TransactionType;
import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.nio.ByteBuffer;

public class TransactionCommand extends TransactionOperation implements ExecutableCommand {

  public TransactionCommand(TransactionContext context) {
    super(context);
  }

    /**
     * Used by both builders as the superclass command value, and by the CommandParams constructor
     * as the value the params are checked against.
     */
    public static final int COMMAND_CODE = 48;

    @Deprecated
    private TransactionCommand(final byte transactionCode, final String mccCode, final BigDecimal amount,
                               final BigDecimal cashback, final BigDecimal tip, final BigDecimal fee,
                               final byte currencyCode, final boolean chipFallbackAllowed,
                               final boolean offlineAllowed, final boolean partialApprovalAllowed,
                               final boolean txnAttributeCheckIgnored, final byte[] enabledTxnAttributes) {
        super(COMMAND_CODE, null, null);

        // Bit 1 allows chip fallback, 2 allows offline, 4 allows partial approval, and 8 is set
        // when the attribute check is not ignored. For example, fallback and offline allowed,
        // partial approval refused and the check ignored gives 0x03.
        byte flags = 0;
        if (chipFallbackAllowed) {
            flags |= 1;
        }
        if (offlineAllowed) {
            flags |= 2;
        }
        if (partialApprovalAllowed) {
            flags |= 4;
        }
        if (!txnAttributeCheckIgnored) {
            flags |= 8;
        }

        byte[] amountAuthBytes = toAmountBytes(amount);
        byte[] amountCashbackBytes = toAmountBytes(cashback);
        byte[] amountTipBytes = toAmountBytes(tip);
        byte[] amountFeeBytes = toAmountBytes(fee);
        byte[] mccCodeBytes = toPaddedBytes(mccCode);
        // Attributes shorter than 20 bytes leave the rest zero; a longer array makes arraycopy
        // throw IndexOutOfBoundsException and a null one NullPointerException.
        byte[] txnAttr = new byte[20];
        // Copy maximum of 20 bytes to the fixed length byte array.
        System.arraycopy(enabledTxnAttributes, 0, txnAttr, 0,
                enabledTxnAttributes.length);

        // setData gets the whole 50-byte backing array, so any bytes not written stay zero. Fields
        // longer than 50 bytes in total make put throw BufferOverflowException.
        ByteBuffer buf = ByteBuffer.allocate(50);
        buf.put(transactionCode); // 0
        buf.put(mccCodeBytes);
        buf.put(amountAuthBytes);
        buf.put(amountCashbackBytes);
        buf.put(amountTipBytes);
        buf.put(amountFeeBytes);
        buf.put(currencyCode);
        buf.put(flags);
        buf.put(txnAttr);

        setData(buf.array());
    }

    /**
     * Null and empty MCCs map to the fixed two-byte markers FF FF and EE EE. Other values are
     * left-padded with zeros to four characters before HexUtil.fromHex, so "742" becomes "0742";
     * strings longer than four characters are not cut.
     */
    private static byte[] toPaddedBytes(String mccCode) {
        if (mccCode == null) {
            return new byte[]{(byte) 0xFF, (byte) 0xFF};
        }
        if (mccCode.isEmpty()) {
            return new byte[]{(byte) 0xEE, (byte) 0xEE};
        }
        String mccPadded = Strings.padStart(mccCode, 4, '0');
        return HexUtil.fromHex(mccPadded);
    }

    /**
     * Wraps received parameters once the superclass has taken them, then checks them against
     * COMMAND_CODE.
     */
    private TransactionCommand(final CommandParams commandData) {
        super(commandData);
        Command.checkCommandValue(commandData, TransactionCommand.COMMAND_CODE);
    }

    /**
     * Same layout as the deprecated builder, with drl1 and drl2 written after the attribute block
     * into a 51-byte buffer.
     */
    private TransactionCommand(final byte transactionCode, final String mccCode, final BigDecimal amount,
                               final BigDecimal cashback, final BigDecimal tip, final BigDecimal fee,
                               final byte currencyCode, final boolean chipFallbackAllowed,
                               final boolean offlineAllowed, final boolean partialApprovalAllowed,
                               final boolean txnAttributeCheckIgnored, final byte[] enabledTxnAttributes,
                               byte drl1, byte drl2) {
        super(COMMAND_CODE, null, null);

        byte flags = 0;
        if (chipFallbackAllowed) {
            flags |= 1;
        }
        if (offlineAllowed) {
            flags |= 2;
        }
        if (partialApprovalAllowed) {
            flags |= 4;
        }
        if (!txnAttributeCheckIgnored) {
            flags |= 8;
        }

        byte[] amountAuthBytes = toAmountBytes(amount);
        byte[] amountCashbackBytes = toAmountBytes(cashback);
        byte[] amountTipBytes = toAmountBytes(tip);
        byte[] amountFeeBytes = toAmountBytes(fee);
        byte[] mccCodeBytes = toPaddedBytes(mccCode);
        byte[] txnAttr = new byte[20];
        // Copy maximum of 20 bytes to the fixed length byte array.
        System.arraycopy(enabledTxnAttributes, 0, txnAttr, 0,
                enabledTxnAttributes.length);

        ByteBuffer buf = ByteBuffer.allocate(51);
        buf.put(transactionCode); // 0
        buf.put(mccCodeBytes);
        buf.put(amountAuthBytes);
        buf.put(amountCashbackBytes);
        buf.put(amountTipBytes);
        buf.put(amountFeeBytes);
        buf.put(currencyCode);
        buf.put(flags);
        buf.put(txnAttr);
        buf.put(drl1);
        buf.put(drl2);

        setData(buf.array());
    }

    @Override
    public native String getCommandName();

    public static native Request<TransactionCommand, Response> create(
            final CardLink cardLink, final Session session, final byte transactionCode,
            final String mccCode, final BigDecimal amount, final BigDecimal cashback,
            final BigDecimal tip, final BigDecimal fee, final byte currencyCode,
            final boolean b, final boolean b2, final boolean b3, final boolean b4,
            final byte[] bytes, byte drl1, byte drl2);

    public native Response execute() throws Exception;

    @Override
    public native Object getExecutionResult() throws Exception;

    private static native byte toCurrencyCode(final String p0);

    private static native byte toTypeCode(final TransactionType p0);

    private static native byte[] toAmountBcd(final BigDecimal p0);

    /**
     * Pads like toPaddedBytes, but returns null for a null MCC and an empty array for an empty one
     * instead of marker bytes.
     */
    private static byte[] toOptionalBytes(String mccCode) {
        if (mccCode == null) {
            return null;
        }
        if (mccCode.isEmpty()) {
            return new byte[0];
        }
        String mccPadded = Strings.padStart(mccCode, 4, '0');
        return HexUtil.fromHex(mccPadded);
    }

    private static native byte[] toAmountBytes(final BigDecimal p0);

    public static native Request<TransactionCommand, Response> create(
            final CardLink cardLink, final Session session, final byte transactionCode,
            final String mccCode, final BigDecimal amount, final BigDecimal cashback,
            final BigDecimal tip, final BigDecimal fee, final byte currencyCode,
            final boolean b, final boolean b2, final boolean b3, final boolean b4,
            final byte[] bytes);

    public static final CommandFactory FACTORY = TransactionCommand::new;

    static {
        System.loadLibrary("Softpos");
    }
}
