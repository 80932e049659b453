// Stands in for the missing part of the bundled payment SDK: a command factory chosen by index.
package com.zalrotix.softpos;

import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;

public class IndexedCommandFactory extends a_2 {
    public IndexedCommandFactory(int index) {
        super(index);
    }
}
