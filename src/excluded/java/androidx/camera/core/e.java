package androidx.camera.core;

import androidx.camera.core.impl.Identifier;

/**
 * Project helper under a CameraX package name (no artifact has it): a CameraFilter's default identifier.
 */
public final class e {
    private e() {
    }

    public static Identifier a(CameraFilter filter) {
        return CameraFilter.DEFAULT_ID;
    }
}
