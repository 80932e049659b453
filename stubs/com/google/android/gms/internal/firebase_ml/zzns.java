// Stand-in for firebase-ml-vision's log messages (internal name zzns): face detector options (zzan) inside a log event (zzad).
package com.google.android.gms.internal.firebase_ml;

public final class zzns {
    public static final class zzan extends zzwz {
        final Object options;

        zzan(Object options) {
            this.options = options;
        }

        public static zza zzmv() {
            return new zza();
        }

        public static final class zza {
            private Object options;

            public zza zzc(Object options) {
                this.options = options;
                return this;
            }

            public zzwz zzvb() {
                return new zzan(options);
            }
        }
    }

    public static final class zzad extends zzwz {
        public static zza zzma() {
            return new zza();
        }

        public static final class zza {
            zzan options;

            public zza zza(zzan options) {
                this.options = options;
                return this;
            }
        }
    }
}
