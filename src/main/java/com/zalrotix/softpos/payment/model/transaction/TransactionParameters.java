/*
 * Holds the inputs for one payment: amounts, balances, a transaction type byte, currency, category
 * code, merchant data, card wait time and an LED delay flag. Three constructors fill the final
 * fields from arguments, and a fourth rebuilds them from a Parcel. Every getter, describeContents,
 * writeToParcel and the CREATOR methods are native, bound through the Softpos library that the
 * static initializer loads before any of them can run.
 */
package com.zalrotix.softpos.payment.model.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrotix.transaction.TransactionType;
import com.neovisionaries.i18n.CurrencyCode;

import java.math.BigDecimal;

public class TransactionParameters implements Parcelable
{
    private final int cardInteractionWaitingTime;
    /**
     * These are compile-time constants, so Java inlines them into any class that reads them;
     * changing one means rebuilding those classes too.
     */
    public static final boolean IS_MODE_SIMULATE_OFFLINESERVER = false;
    public static final boolean IS_MODE_ENABLE_ENTRYPOINT = true;
    public static final boolean IS_MODE_AMOUNT_KNOW_BEFORE_CVM = false;
    public static final boolean IS_MODE_FORCE_ONLINE = false;

    /**
     * Stays false unless the ten-argument constructor sets it.
     */
    private final boolean ledDelayEnable;
    private final BigDecimal amount;
    private final BigDecimal amountOther;
    private final BigDecimal balanceBefore;
    private final BigDecimal balanceAfter;
    /**
     * Stored as a raw byte; the TransactionType constructor narrows its value into this field.
     */
    private final byte transactionType;
    private final CurrencyCode currencyCode;
    private final String categoryCode;
    private final String merchantData;

    static {System.loadLibrary("Softpos");}

    /**
     * Takes the type as a raw byte and leaves ledDelayEnable false; no argument is checked, so
     * nulls are stored as given.
     */
    public TransactionParameters(final int cardInteractionWaitingTime, final BigDecimal amount,
                                 final BigDecimal amountOther, final BigDecimal balanceBefore,
                                 final BigDecimal balanceAfter, final byte transactionType,
                                 final CurrencyCode currencyCode, final String categoryCode,
                                 final String merchantData)
    {
        this.cardInteractionWaitingTime = cardInteractionWaitingTime;
        this.amount = amount;
        this.amountOther = amountOther;
        this.balanceBefore = balanceBefore;
        this.balanceAfter = balanceAfter;
        this.transactionType = transactionType;
        this.currencyCode = currencyCode;
        this.categoryCode = categoryCode;
        this.merchantData = merchantData;
        this.ledDelayEnable = false;
    }

    /**
     * Same as the first constructor, but ledDelayEnable comes from the last argument.
     */
    public TransactionParameters(final int cardInteractionWaitingTime, final BigDecimal amount,
                                 final BigDecimal amountOther, final BigDecimal balanceBefore,
                                 final BigDecimal balanceAfter, final byte transactionType,
                                 final CurrencyCode currencyCode, final String categoryCode,
                                 final String merchantData, final boolean isLedDelayEnable)
    {
        this.cardInteractionWaitingTime = cardInteractionWaitingTime;
        this.amount = amount;
        this.amountOther = amountOther;
        this.balanceBefore = balanceBefore;
        this.balanceAfter = balanceAfter;
        this.transactionType = transactionType;
        this.currencyCode = currencyCode;
        this.categoryCode = categoryCode;
        this.merchantData = merchantData;
        this.ledDelayEnable = isLedDelayEnable;
    }

    public TransactionParameters(final int cardInteractionWaitingTime, final BigDecimal amount,
                                 final BigDecimal amountOther, final BigDecimal balanceBefore,
                                 final BigDecimal balanceAfter, final TransactionType transactionType,
                                 final CurrencyCode currencyCode, final String categoryCode,
                                 final String merchantData)
    {
        this.cardInteractionWaitingTime = cardInteractionWaitingTime;
        this.amount = amount;
        this.amountOther = amountOther;
        this.balanceBefore = balanceBefore;
        this.balanceAfter = balanceAfter;
        // The cast keeps only the low 8 bits of getValue(), so a value of 0x1A3 would be stored as
        // 0xA3.
        this.transactionType = (byte) transactionType.getValue();
        this.currencyCode = currencyCode;
        this.categoryCode = categoryCode;
        this.merchantData = merchantData;
        this.ledDelayEnable = false;
    }

    /**
     * Gets the amount.
     *
     * @return the amount
     */
    public native BigDecimal getAmount();

    /**
     * Gets the amount other.
     *
     * @return the amount other
     */
    public native BigDecimal getAmountOther();

    /**
     * @return the balanceBefore
     */
    public native BigDecimal getBalanceBefore();

    /**
     * @return the balanceAfter
     */
    public native BigDecimal getBalanceAfter();

    /**
     * Gets the transaction type.
     *
     * @return the transaction type
     */
    public native byte getType();

    /**
     * Gets the currency code.
     *
     * @return the currency code
     */
    public native CurrencyCode getCurrencyCode();

    /**
     * @return the categoryCode
     */
    public native String getCategoryCode();

    /**
     * @return the cardInteractionWaitingTime
     */
    public native int getCardInteractionWaitingTime();

    /**
     * @return the merchantData
     */
    public native String getMerchantData();

    /**
     * @return the ledDelayEnable
     */
    public native boolean isLedDelayEnable();

    /**
     * For a round trip, writeToParcel must emit the fields in the order the Parcel constructor
     * reads them.
     */
    @Override
    public native int describeContents();

    @Override
    public native void writeToParcel(Parcel dest, int flags);

    /**
     * Parcelable needs this public static CREATOR; its anonymous class loads Softpos again, which
     * System.loadLibrary ignores once that library is loaded in the same class loader.
     */
    public static final Creator<TransactionParameters> CREATOR = new Creator<TransactionParameters>() {
        static {System.loadLibrary("Softpos");}

        @Override
        public native TransactionParameters createFromParcel(final Parcel in);

        @Override
        public native TransactionParameters[] newArray(final int size);
    };

    /**
     * Reads in a fixed order: wait time, four BigDecimal values, type, currency, category code,
     * merchant data, then the LED flag; any mismatch with the writer shifts every later field.
     */
    public TransactionParameters(Parcel in)
    {
        this.cardInteractionWaitingTime = in.readInt();
        // readValue returns whatever the writer put in this slot; null passes through, while a
        // non-BigDecimal fails the cast with ClassCastException.
        this.amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.amountOther = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.balanceBefore = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.balanceAfter = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        // The Byte is unboxed into a primitive field, so this slot must not hold null.
        this.transactionType = (Byte) in.readValue(Byte.class.getClassLoader());
        this.currencyCode = (CurrencyCode) in.readValue(CurrencyCode.class.getClassLoader());
        this.categoryCode = in.readString();
        this.merchantData = in.readString();
        // Boolean.valueOf returns true only for the string true in any letter case; null or any
        // other text gives false.
        this.ledDelayEnable = Boolean.valueOf(in.readString());
    }
}
