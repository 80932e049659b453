package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvItem;

import java.util.List;

/**
 * Class used to store TLV result
 */
public class TlvResult extends ResultBase {

	/**
	 * Raw TLV tree.
	 */
	private byte[] data;

	/**
	 * Parsed TLV tree.
	 */
	private List<TlvItem> tlvItems;
    private List<TlvItem> items;

	static
	{
		System.loadLibrary("Softpos");
	}

	/**
	 * Creates result.
	 * @param context Context.
	 * @param e Related exception.
	 */
	public TlvResult(TransactionContext context, Exception e) {
		// Error variant: the data and tlvItems fields are left null.
		super(context, e);
	}

	/**
	 * Creates TLV result.
	 * @param context Context.
	 * @param data Raw TLV tree.
	 * @param tlvItems Parsed TLV tree.
	 */
	public TlvResult(TransactionContext context, byte[] data, List<TlvItem> tlvItems) {
		super(context);

		// The raw bytes and the parsed list are stored by reference. Nothing checks that they
		// describe the same tree.
		this.data = data;
		this.tlvItems = tlvItems;
	}

	public native byte[] getData();

	public native List<TlvItem> getTlvItems();

    public native List<TlvItem> getItems();
}
