/*
 * Static native lookups over TLV item lists. One finds a single item by EMV tag and declares
 * TlvItemNotFoundException. The other takes a list of tags and returns a list of items.
 */
package com.zalrotix.softpos;

import com.zalrotix.softpos.payment.error.TlvItemNotFoundException;
import com.zalrotix.softpos.payment.model.EMVTags;
import com.zalrotix.utils.tlv.TlvItem;

import java.util.List;

public class TlvUtils {
    private static final String TAG = "elnioca";

    static {
        System.loadLibrary("Softpos");
    }

    public static native TlvItem acileon(List<TlvItem> items, EMVTags tag)
            throws TlvItemNotFoundException;

    public static native List<TlvItem> acileon(List<TlvItem> items, List<EMVTags> tag);
}
