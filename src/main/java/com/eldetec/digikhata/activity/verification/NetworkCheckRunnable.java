package com.eldetec.digikhata.activity.verification;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success listener of the account-node writes of LoginAccountListener (0: new user's profile) and
 * PhoneNumberSaveClickListener (any other value: phone number update).
 */
final class NetworkCheckRunnable implements OnSuccessListener<Void> {
    private final int kind;

    NetworkCheckRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Void result) {
        if (kind == 0) {
            LoginAccountListener.onProfileUpdated(result);
        } else {
            PhoneNumberSaveClickListener.onPhoneUpdated(result);
        }
    }
}
