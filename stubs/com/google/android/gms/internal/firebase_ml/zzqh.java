// Stand-in for firebase-ml-vision's detector cache key (internal name zzqh): equal for the same context key and options.
package com.google.android.gms.internal.firebase_ml;

import java.util.Objects;

public final class zzqh {
    private final Object persistenceKey, options;

    private zzqh(Object persistenceKey, Object options) {
        this.persistenceKey = persistenceKey;
        this.options = options;
    }

    public static zzqh zzj(Object persistenceKey, Object options) {
        return new zzqh(persistenceKey, options);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof zzqh && Objects.equals(persistenceKey, ((zzqh) o).persistenceKey) && Objects.equals(options, ((zzqh) o).options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(persistenceKey, options);
    }
}
