/*
 * Implements CameraFilter by switching on a variant fixed at construction: variant 0 casts the
 * argument to a String and passes it with the camera list to Camera2CameraCoordinator.a, while any
 * other variant casts it to CameraInfoInternal and passes it to f.e.
 */
package camera.filter;

import androidx.camera.camera2.internal.concurrent.Camera2CameraCoordinator;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.e;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.Identifier;
import androidx.camera.core.impl.f;

import java.util.List;

public final class CameraFilterDispatcher implements CameraFilter {
    public final int variant;
    // A camera id string for variant 0, otherwise a CameraInfoInternal
    public final Object argument;

    public CameraFilterDispatcher(Object argument, int variant) {
        this.variant = variant;
        this.argument = argument;
    }

    @Override // androidx.camera.core.CameraFilter
    public final List filter(List list) {
        // A mismatched argument type only surfaces as a ClassCastException when filter is first
        // called, since the constructor accepts any Object.
        switch (this.variant) {
            case 0:
                return Camera2CameraCoordinator.a((String) this.argument, list);
            default:
                return f.e((CameraInfoInternal) this.argument, list);
        }
    }

    @Override // androidx.camera.core.CameraFilter
    public final Identifier getIdentifier() {
        switch (this.variant) {
            case 0:
                return e.a(this);
            default:
                return e.a(this);
        }
    }
}
