// Stand-in for ML Kit face detection's FaceDetector (com.google.mlkit:face-detection): no model here, so a frame that holds
// an image (pixels unlike its corner's) is read as one face, bounded by those pixels; a blank frame holds none.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    FaceDetector() {
    }

    public Task<List<Face>> process(InputImage image) {
        List<Face> faces = new ArrayList<>();
        Bitmap frame = image.getBitmapInternal();
        if (frame == null) return Tasks.forResult(faces);
        int w = frame.getWidth(), h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        Rect bounds = null;
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == pixels[0]) continue;
            if (bounds == null) bounds = new Rect(i % w, i / w, i % w + 1, i / w + 1);
            else bounds.union(i % w, i / w);
        }
        if (bounds != null) faces.add(new Face(bounds));
        return Tasks.forResult(faces);
    }
}
