// Stand-in for firebase-ml-vision's protocol message base (internal name zzwz).
package com.google.android.gms.internal.firebase_ml;

public abstract class zzwz {
}
