package com.zalrotix.utils.tlv;

/**
 * Class of a TLV.
 */
public enum TlvClass {

    /** Universal class. Example: SEQUENCE or OCTET STRING */
    Universal,

    /** Application class. */
    Application,

    /** Also known as "Context-Specific". Restricted to the scope of a specific Constructed Data Object */
    Context,

    /** Private class. */
    Private
}
