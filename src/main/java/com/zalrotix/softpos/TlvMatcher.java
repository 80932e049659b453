package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvException;
import com.zalrotix.utils.tlv.TlvItem;
import com.zalrotix.utils.tlv.TlvItemComparator;

import java.util.List;

/**
 * Compares TLV items thanks to the native comparator.
 *
 */
public class TlvMatcher {

  static {
    System.loadLibrary("Softpos");
  }

  /**
   * These prefixes are static and shared by every instance.
   */
  private static byte[] resultPrefix = { (byte) 0xDF, (byte) 0x81, 0x06 };
  private static byte[] sessionPrefix = { (byte) 0xFF, (byte) 0x81, 0x04 };
  private static TlvItemComparator comparator;
  private TlvItem firstItem;
  private TlvItem secondItem;
  private List<byte[]> tagsToIgnore;

  /** Tags 9F37 and 9F7F are ignored by the comparator. */
  static {
    // The comparator is static and configured once when the class loads. Every TlvMatcher
    // therefore uses the same two ignored tags.
    comparator = new TlvItemComparator();
    comparator.addIgnoredTag(new byte[] { (byte) 0x9F, 0x37 }, true);
    comparator.addIgnoredTag(new byte[] { (byte) 0x9F, 0x7F }, true);
  }

  /**
   * The contructor initialize the parameters so we can call the comparator
   * @param firstItem the first TLV item to compare
   * @param secondItem the second TLV item to compare
   * @param tagsToIgnore tags that must be ignored
   */
  public TlvMatcher(TlvItem firstItem, TlvItem secondItem,
      List<byte[]> tagsToIgnore) {
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    // The list is stored as given and not copied, so later changes by the caller are visible here.
    this.tagsToIgnore = tagsToIgnore;
  }

  /**
   * This function compares two TLV items.
   * @return true if the TLV items are equal
   */
  public native boolean matches(TlvItem firstItem, TlvItem secondItem);

  /**
   * Declared static, so it can be called without a TlvMatcher instance.
   */
  public static native TlvItem[] decodeAll(List<TlvItem> items)
      throws TlvException;

  public native TlvItem encode();

  public native List<byte[]> getTagsToIgnore();
}
