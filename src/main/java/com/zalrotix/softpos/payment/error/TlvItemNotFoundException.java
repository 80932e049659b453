package com.zalrotix.softpos.payment.error;

import androidx.annotation.Nullable;

/**
 * The Class TlvItemNotFoundException is thrown when a TlvItem could not be found but is required.
 *
 */
public class TlvItemNotFoundException extends Throwable {

    /**
     * Instantiates a new tlv item not found exception.
     */
    public TlvItemNotFoundException() {
        // Extends Throwable directly, so catching Exception does not stop it; it is still checked
        // and must be caught by name or declared.
        super();
    }

    /**
     * Instantiates a new tlv item not found exception.
     *
     * @param message the message
     */
    public TlvItemNotFoundException(@Nullable final String message) {
        super(message);
    }

    /**
     * Instantiates a new tlv item not found exception.
     *
     * @param message the message
     * @param cause   the cause
     */
    public TlvItemNotFoundException(@Nullable final String message, @Nullable final Throwable cause) {
        super(message, cause);
    }

    /**
     * Instantiates a new tlv item not found exception.
     *
     * @param cause the cause
     */
    public TlvItemNotFoundException(@Nullable final Throwable cause) {
        super(cause);
    }

    /**
     * Instantiates a new tlv item not found exception.
     *
     * @param message            the message
     * @param cause              the cause
     * @param enableSuppression  the enable suppression
     * @param writableStackTrace the writable stack trace
     */
    public TlvItemNotFoundException(@Nullable final String message,
                                    @Nullable final Throwable cause,
                                    final boolean enableSuppression, final boolean writableStackTrace) {
        // With writableStackTrace false no stack trace is recorded; with enableSuppression false
        // addSuppressed has no effect.
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
