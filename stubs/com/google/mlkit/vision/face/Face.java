// Stand-in for ML Kit face detection's Face (com.google.mlkit:face-detection): the face the stand-in detector reports, with its bounds.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect bounds;

    Face(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect getBoundingBox() {
        return bounds;
    }

    /** Classified, as with CLASSIFICATION_MODE_ALL: not smiling. */
    public Float getSmilingProbability() {
        return 0f;
    }
}
