// Stands in for the missing part of the bundled payment SDK: the TLV parse error.
package com.zalrotix.utils.tlv;

public class TlvException extends Exception {
    public TlvException(String message) {
        super(message);
    }
}
