// Stand-in for firebase-ml-vision's event logger (internal name zzqg): events go to the device log only.
package com.google.android.gms.internal.firebase_ml;

import android.util.Log;

public class zzqg {
    private final zzqf context;

    private zzqg(zzqf context) {
        this.context = context;
    }

    public static zzqg zza(zzqf context, int kind) {
        return new zzqg(context);
    }

    public void zza(zzns.zzad.zza event, zzod name) {
        Log.d("MLVision", name + " for " + context.getPersistenceKey() + ": " + (event.options == null ? null : event.options.options));
    }
}
