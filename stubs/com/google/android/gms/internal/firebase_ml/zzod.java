// Stand-in for firebase-ml-vision's log event names (internal name zzod).
package com.google.android.gms.internal.firebase_ml;

public enum zzod {
    ON_DEVICE_FACE_CREATE
}
