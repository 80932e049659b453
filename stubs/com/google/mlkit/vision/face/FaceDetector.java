// Stand-in for ML Kit face detection's FaceDetector (com.google.mlkit:face-detection): no camera or model here, so every frame is read as holding no face.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    FaceDetector() {
    }

    public Task<List<Face>> process(InputImage image) {
        return Tasks.forResult(new ArrayList<>());
    }
}
