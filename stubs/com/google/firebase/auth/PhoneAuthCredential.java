// Stand-in for Firebase Auth's PhoneAuthCredential (com.google.firebase:firebase-auth).
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    private final String smsCode;

    PhoneAuthCredential(String phoneNumber, String smsCode) {
        super(phoneNumber.replace("+", ""));
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
