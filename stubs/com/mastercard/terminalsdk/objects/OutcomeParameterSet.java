// Stand-in for the Mastercard terminal SDK's OutcomeParameterSet (com.mastercard.terminalsdk).
package com.mastercard.terminalsdk.objects;

public class OutcomeParameterSet {
    private final Status status;

    public OutcomeParameterSet(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public enum Status { APPROVED, DECLINED, ONLINE_REQUEST, END_APPLICATION, SELECT_NEXT, TRY_ANOTHER_INTERFACE, TRY_AGAIN, NA }

    public enum CVM { NO_CVM, OBTAIN_SIGNATURE, ONLINE_PIN, CONFIRMATION_CODE_VERIFIED, NA }
}
