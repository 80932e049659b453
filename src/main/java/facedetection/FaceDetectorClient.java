// Stand-in for the legacy Firebase ML on-device face detector (com.google.firebase:firebase-ml-vision, not served).
package facedetection;

import android.graphics.Bitmap;

import com.google.android.gms.internal.firebase_ml.zzqf;
import com.google.android.gms.internal.firebase_ml.zzsh;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.face.Face;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One per context and options (instances). No camera or model here, so no picture holds a face.
 */
public final class FaceDetectorClient {
    public static final HashMap instances = new HashMap<>();

    public FaceDetectorClient(zzqf context, zzsh detector) {
    }

    public Task<List<Face>> detectInImage(Bitmap bitmap) {
        return Tasks.forResult(new ArrayList<>());
    }
}
