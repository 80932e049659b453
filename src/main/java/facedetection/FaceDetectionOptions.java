// Stand-in for the legacy Firebase ML face detector options (com.google.firebase:firebase-ml-vision, not served).
package facedetection;

import java.util.Objects;

/**
 * Landmark, classification and performance modes. Equal options share a detector.
 */
public final class FaceDetectionOptions {
    private final int landmarkMode;
    private final int classificationMode;
    private final int performanceMode;

    public FaceDetectionOptions(int landmarkMode, int classificationMode, int performanceMode) {
        this.landmarkMode = landmarkMode;
        this.classificationMode = classificationMode;
        this.performanceMode = performanceMode;
    }

    // The options as the detector's creation event logs them.
    public String toProto() {
        return "landmark_mode: " + landmarkMode + " classification_mode: " + classificationMode + " mode: " + performanceMode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FaceDetectionOptions && ((FaceDetectionOptions) o).landmarkMode == landmarkMode
                && ((FaceDetectionOptions) o).classificationMode == classificationMode && ((FaceDetectionOptions) o).performanceMode == performanceMode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(landmarkMode, classificationMode, performanceMode);
    }
}
