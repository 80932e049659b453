package androidx.core.view.accessibility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.VibrationEffect;

/**
 * Two helpers of the app under this short name: the key-press vibration and the receiver
 * registration that Android 14 requires. Not part of AndroidX.
 */
public final class b_2 {
    private b_2() {
    }

    // Half a second at the default strength.
    public static VibrationEffect d() {
        return VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    // The SMS retriever broadcast comes from Play services, so the receiver is exported.
    public static void t(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
