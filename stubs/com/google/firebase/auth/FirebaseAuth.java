// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): sign-in succeeds for any well-formed credential and keeps its user id.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private String uid;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            String code = ((PhoneAuthCredential) credential).getSmsCode();
            if (credential.uid.isEmpty() || code == null || !code.matches("[0-9]{6}")) {
                return Tasks.forException(new FirebaseException("The sms verification code used to create the phone auth credential is invalid."));
            }
        }
        return signIn(credential.uid);
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        return signIn(token);
    }

    private Task<AuthResult> signIn(String id) {
        if (id == null || id.isEmpty()) return Tasks.forException(new FirebaseException("The credential is malformed."));
        uid = id;
        return Tasks.forResult(new AuthResult() {
        });
    }

    public String getUid() {
        return uid;
    }
}
