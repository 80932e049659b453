// Stand-in for the legacy Firebase ML entry point (com.google.firebase:firebase-ml-vision, not served).
package visionapi;

import android.content.Context;

import com.google.android.gms.internal.firebase_ml.zzqf;

/**
 * One per process, holding the ML context (application context, default app's key) its detectors are made with.
 */
public final class VisionFaceProvider {
    public static final int componentVersion = 1;
    private static VisionFaceProvider instance;
    public final zzqf mlKitContext;

    private VisionFaceProvider(Context context) {
        this.mlKitContext = new zzqf(context, "[DEFAULT]");
    }

    public static synchronized VisionFaceProvider getInstance(Context context) {
        if (instance == null) {
            instance = new VisionFaceProvider(context);
        }
        return instance;
    }
}
