// Stand-in for ML Kit face detection's Face (com.google.mlkit:face-detection); the stand-in detector finds none.
package com.google.mlkit.vision.face;

public class Face {
    private Face() {
    }

    public Float getSmilingProbability() {
        return null;
    }
}
