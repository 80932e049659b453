// Stand-in for Firebase Auth's PhoneAuthProvider (com.google.firebase:firebase-auth): no SMS goes out; the code is sent as far as the callbacks know, and the user types it.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    private static final String ID_PREFIX = "local-verification:";

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (options.phoneNumber == null || !options.phoneNumber.matches("\\+?[0-9]{6,15}")) {
                options.callbacks.onVerificationFailed(new FirebaseException("The format of the phone number provided is incorrect."));
            } else {
                options.callbacks.onCodeSent(ID_PREFIX + options.phoneNumber, new ForceResendingToken());
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        String phone = verificationId != null && verificationId.startsWith(ID_PREFIX) ? verificationId.substring(ID_PREFIX.length()) : "";
        return new PhoneAuthCredential(phone, smsCode);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
