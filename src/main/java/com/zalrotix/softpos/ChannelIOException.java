/*
 * IOException subtype for channel errors, with the three usual constructors passing straight to
 * IOException.
 */
package com.zalrotix.softpos;

import java.io.IOException;

public class ChannelIOException extends IOException {
    public ChannelIOException() {super();}
    public ChannelIOException(String message) {super(message);}
    public ChannelIOException(Throwable exception) {super(exception);}
}
