/*
 * A byte sequence over an array and a length: zza reads with a check against the stored length,
 * zzb reads without that check, zzc always returns 0, and zzd returns the length.
 */
package com.google.android.gms.internal.auth;

final class zzdz extends zzec {
    private final int zzc;

    public zzdz(byte[] bytes, int i, int length) {
        super(bytes);
        zzef.zzi(0, length, bytes.length);

        this.zzc = length;
    }

    @Override
    public final byte zza(int i) {
        int length = this.zzc;
        // Negative if i < 0 or i >= length
        if (((length - (i + 1)) | i) >= 0) {
            return this.zza[i];
        }
        // For example, with length 4, i = 4 gives (4 - 5) | 4 = -1 and i = -1 gives 4 | -1 = -1,
        // so both reach this point and the sign of i picks the message.
        if (i < 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("Index < 0: ");
            sb.append(i);
            throw new ArrayIndexOutOfBoundsException(sb.toString());
        }
        StringBuilder sb = new StringBuilder(40);
        sb.append("Index > length: ");
        sb.append(i);
        sb.append(", ");
        sb.append(length);
        throw new ArrayIndexOutOfBoundsException(sb.toString());
    }

    @Override
    public final byte zzb(int i) {
        return this.zza[i];
    }

    @Override
    public final int zzc() {
        return 0;
    }

    @Override
    public final int zzd() {
        return this.zzc;
    }
}
