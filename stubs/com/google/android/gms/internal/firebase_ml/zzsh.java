// Stand-in for firebase-ml-vision's on-device face detector (internal name zzsh): holds its context and options.
package com.google.android.gms.internal.firebase_ml;

public class zzsh {
    public final zzqf context;
    public final Object options;

    public zzsh(zzqf context, Object options) {
        this.context = context;
        this.options = options;
    }
}
