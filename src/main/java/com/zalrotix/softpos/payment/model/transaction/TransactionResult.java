package com.zalrotix.softpos.payment.model.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrotix.utils.tlv.TlvItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the outcome TLV list and the end status; the getters and the parceling run in the native
 * Softpos library.
 */
public class TransactionResult implements Parcelable
{
    /** Transaction outcome tlv item list. */
    private final List<TlvItem> transactionOutcomeTlvItems;
    /** Transaction end status. */
    private final TransactionEndStatus transactionEndStatus;

    static {System.loadLibrary("Softpos");}

    /**
     * Instantiates a new transaction result.
     *
     * @param transactionOutcomeTlvItems the transaction outcome tlv item list
     * @param transactionEndStatus       the transaction end status
     */
    public TransactionResult(final List<TlvItem> transactionOutcomeTlvItems,
                             final TransactionEndStatus transactionEndStatus)
    {
        this.transactionOutcomeTlvItems = transactionOutcomeTlvItems;
        this.transactionEndStatus = transactionEndStatus;
    }

    /**
     * Gets the transaction outcome tlv item list.
     *
     * @return the transaction outcome tlv item list
     */
    public native List<TlvItem> getTransactionOutcomeTlvItems();

    /**
     * Gets the transaction end status.
     *
     * @return the transactionEndStatus
     */
    public native TransactionEndStatus getTransactionEndStatus();

    @Override
    public native int describeContents();

    @SuppressWarnings("unchecked")
    @Override
    public native void writeToParcel(Parcel dest, int flags);

    public static final Creator<TransactionResult> CREATOR = new Creator<TransactionResult>()
    {
        static {System.loadLibrary("Softpos");}

        @Override
        public native TransactionResult createFromParcel(final Parcel in);

        @Override
        public native TransactionResult[] newArray(final int size);
    };

    public TransactionResult(final Parcel in)
    {
        // A leading 0x01 marks a present list; any other byte leaves the list null, so callers
        // must handle null.
        if (in.readByte() == 0x01)
        {
            this.transactionOutcomeTlvItems = new ArrayList<>();
            // readList appends into the fresh list and uses TlvItem's class loader to rebuild the
            // items.
            in.readList(this.transactionOutcomeTlvItems, TlvItem.class.getClassLoader());
        }
        else
        {
            this.transactionOutcomeTlvItems = null;
        }
        // Read after the list, so the writer must place the status after the list data.
        this.transactionEndStatus = (TransactionEndStatus) in.readValue(TransactionEndStatus.class.getClassLoader());
    }

}
