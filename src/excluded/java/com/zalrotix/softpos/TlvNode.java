package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvTag;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The four-argument constructor gives a node that is not constructed, is required, and is of kind
 * TlvTag, which is the field defaults.
 */
public final class TlvNode {
    /**
     * The node's tag, for a TLV item.
     */
    private TlvTag tag;

    /**
     * The node's prefix.
     */
    private Byte prefix;

    /**
     * The node's label.
     */
    private String label = "";

    /**
     * The node spec text.
     */
    private String text = null;

    /**
     * The node's description.
     */
    private String description = "";

    /**
     * The node's children nodes.
     */
    private List<BaseFrame> children = new LinkedList<>();

    /**
     * The node's kind.
     */
    private Kind kind = Kind.TlvTag;

    /**
     * The node's constructed flag.
     */
    private boolean constructed = false;

    /**
     * The node's required flag.
     */
    private boolean required = true;

    static {
        System.loadLibrary("Softpos");
    }

    /**
     * Describes the node kind.
     */
    public enum Kind {
        /**
         * The default TLV tag.
         */
        TlvTag,
        /**
         * A special TLV container.
         */
        TlvContainer;
    }

    /**
     * prefix is a boxed Byte and may be null. label and description replace the field defaults
     * even when they are null.
     */
    public TlvNode(TlvTag tag, String label, String description, Byte prefix) {
        this.tag = tag;
        this.label = label;
        this.description = description;
        this.prefix = prefix;
    }

    /**
     * Delegates first so the four shared fields are set, then overrides constructed (default
     * false) and required (default true).
     */
    public TlvNode(TlvTag tag, String label, String description, Byte prefix,
            boolean constructed, boolean required) {
        this(tag, label, description, prefix);
        this.constructed = constructed;
        this.required = required;
    }

    public native static TlvNode acileon(TlvTag tag);

    public native static TlvNode acileon(Map<TlvTag, List<TlvNode>> tagMap,
                                       TlvTag tag, Byte prefix);

    @Override
    public native String toString();

    public native boolean acileon(byte prefix);

    public native List<BaseFrame> acileon();

    public native void acileon(BaseFrame frame);

    public native boolean icloane();

    public native void acileon(Kind kind);

    public native boolean ocleina();

    public native boolean oecnlia();

    public native TlvTag ocenlai();

    public native Byte noaceli();

    public native String nacieol();

    public native String noelcai();

    public native String enolcai();

    public native void acileon(String text);

    public native String aoleinc();

    public native Kind lneaico();
}
