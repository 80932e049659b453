// Stand-in for Firebase Auth's AuthCredential (com.google.firebase:firebase-auth): the user id a sign-in gives.
package com.google.firebase.auth;

public abstract class AuthCredential {
    final String uid;

    AuthCredential(String uid) {
        this.uid = uid;
    }
}
