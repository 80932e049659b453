// Stand-in for the legacy ML Kit context of com.google.firebase:firebase-ml-vision (internal name zzqf).
package com.google.android.gms.internal.firebase_ml;

import android.content.Context;

public class zzqf {
    private final Context context;
    private final String persistenceKey;

    public zzqf(Context context, String persistenceKey) {
        this.context = context.getApplicationContext();
        this.persistenceKey = persistenceKey;
    }

    public String getPersistenceKey() {
        return persistenceKey;
    }

    public Context getApplicationContext() {
        return context;
    }
}
