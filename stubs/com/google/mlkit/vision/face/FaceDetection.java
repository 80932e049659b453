// Stand-in for ML Kit face detection's FaceDetection (com.google.mlkit:face-detection).
package com.google.mlkit.vision.face;

public class FaceDetection {
    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector();
    }
}
