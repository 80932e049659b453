// Stand-in for Firebase Realtime Database's ServerValue (com.google.firebase:firebase-database).
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    /** A placeholder that a write resolves against the value then stored at its path. */
    public static Map<String, Object> increment(long delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }

    public static Map<String, Object> increment(double delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }
}
