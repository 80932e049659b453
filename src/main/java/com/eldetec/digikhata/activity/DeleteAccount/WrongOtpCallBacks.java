/*
 * Hooks the OTP bottom sheets call from their close and retry buttons.
 */
package com.eldetec.digikhata.activity.DeleteAccount;

public interface WrongOtpCallBacks {
    public void close(int pos);
    public void retry(int pos);
}
