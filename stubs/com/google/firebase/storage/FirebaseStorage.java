// Stand-in for Firebase Storage (com.google.firebase:firebase-storage): files kept under the app's files folder, handed back as file: URLs (their path holds "firebasestorage", which callers test for).
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    final Context context;
    final File root;

    private FirebaseStorage(Context context) {
        this.context = context;
        this.root = new File(context.getFilesDir(), "firebasestorage");
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String path) {
        return getReference().child(path);
    }

    /** Takes a gs://bucket/path address or a download URL this storage handed out. */
    public StorageReference getReferenceFromUrl(String url) {
        Uri uri = Uri.parse(url);
        String base = Uri.fromFile(root).getPath();
        if ("gs".equals(uri.getScheme())) return getReference().child(uri.getPath() == null ? "" : uri.getPath());
        if ("file".equals(uri.getScheme()) && uri.getPath() != null && uri.getPath().startsWith(base + "/")) {
            return getReference().child(uri.getPath().substring(base.length() + 1));
        }
        throw new IllegalArgumentException("The storage Uri could not be parsed: " + url);
    }
}
