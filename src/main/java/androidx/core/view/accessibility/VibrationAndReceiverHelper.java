package androidx.core.view.accessibility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.VibrationEffect;

/**
 * Two helpers of the app under this package name: the key-press vibration and the receiver
 * registration that Android 14 requires. Not part of AndroidX.
 */
public final class VibrationAndReceiverHelper {
    private VibrationAndReceiverHelper() {
    }

    // Half a second at the default strength.
    public static VibrationEffect keyPressVibration() {
        return VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    // The SMS retriever broadcast comes from Play services, so the receiver is exported.
    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
