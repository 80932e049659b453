package androidx.camera.core.impl;

import androidx.camera.core.CameraInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Project helper under a CameraX package name (no artifact has it): of the cameras given, the one that is
 * the given camera (same camera id), as a CameraFilter answers.
 */
public final class f {
    private f() {
    }

    public static List<CameraInfo> e(CameraInfoInternal cameraInfo, List<CameraInfo> cameras) {
        List<CameraInfo> matching = new ArrayList<>();
        for (CameraInfo camera : cameras) {
            if (camera instanceof CameraInfoInternal && ((CameraInfoInternal) camera).getCameraId().equals(cameraInfo.getCameraId())) {
                matching.add(camera);
            }
        }
        return matching;
    }
}
