package com.zalrotix.utils.tlv;

import com.google.common.primitives.UnsignedBytes;

import java.io.Serializable;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * A TLV object.
 *
 * <p>A TLV object is made of three main parts:
 * <ul>
 *     <li>a tag. See {@link TlvTag},</li>
 *     <li>a length. See {@link TlvLength},</li>
 *     <li>the value, bytes array.</li>
 * </ul>
 */
public final class TlvItem implements Serializable {

    /**
     * Orders items by tag bytes only. Two items with equal tags compare as 0 even when their
     * values differ, so this ordering is not consistent with equals.
     */
    public static final Comparator<? super TlvItem> COMPARATOR;

    public static int compareItems(TlvItem item1, TlvItem item2) {
        return compareByTag(item1, item2);
    }

    static {
        System.loadLibrary("Softpos");
        COMPARATOR = (Comparator<TlvItem>) TlvItem::compareByTag;
    }

    private final LinkedList<TlvItem> children = new LinkedList<>();
    private final byte[] value;
    private final TlvLength length;
    private final TlvTag tag;

    public TlvItem(final TlvTag tagIn, final TlvLength lengthIn, final byte[] valueIn) {
        this.tag = tagIn;
        this.length = lengthIn;
        this.value = valueIn;
    }

    public TlvItem(final TlvTag tagIn, final TlvLength lengthIn, final byte[] valueIn,
                   final List<TlvItem> childrenIn) {
        this(tagIn, lengthIn, valueIn);
        // References are copied into this item's own list, so later changes to childrenIn do not
        // affect it.
        children.addAll(childrenIn);
    }

    /**
     * Overwrite the values of this TlvItem.
     *
     * <p>The data contained in this TlvItem is destroyed and not recoverable.
     */
    public void clear() {
        // Overwrites the value array in place with random bytes, then recurses into children. It
        // is the same array given to the constructor, so the caller's array is overwritten too.
        // Tag and length are left unchanged. Items built by TlvParser hold separate copies for
        // parent and children, so both are overwritten.
        Random rnd = new Random();
        rnd.nextBytes(value);
        for (TlvItem item : children) {
            item.clear();
        }
    }

    /**
     * Compares two {@link TlvItem}s by their tag bytes, as unsigned bytes in lexicographical order.
     */
    private static int compareByTag(TlvItem tlv1, TlvItem tlv2) {
        Comparator<byte[]> c = UnsignedBytes.lexicographicalComparator();
        // Compares bytes as unsigned, so 0x5A sorts before 0x9F02. A tag that is a prefix of
        // another sorts first.
        return c.compare(tlv1.getTag().getBytes(), tlv2.getTag().getBytes());
    }

    /**
     * Checks for equality with given TlvItem.
     *
     * @param item TlvItem to compare
     * @return true if the two items are equal
     */
    public native boolean equals(TlvItem item);

    public final native List<TlvItem> getChildren();

    public final native TlvLength getLength();

    public final native TlvTag getTag();

    /**
     * Get TLV object value.
     *
     * @return The value array.
     */
    public final native byte[] getValue();

    /**
     * Convert value to a string.
     *
     * <p>Convert the value to a string in the hexadecimal representation.
     *
     * @return The string representation of the value.
     */
    public final native String getValueHex();

    /**
     * Convert value to a string with hexa chars separated with a string.
     *
     * <p>Convert the value to a string in the hexadecimal representation.
     * Each byte is separated by the given delimiter.
     *
     * @return The string representation of the value.
     */
    public final native String getValueHex(String delim);

    /**
     * Debug display of a tag/length/value
     *
     * @return String
     */
    @Override
    public final native String toString();
}
