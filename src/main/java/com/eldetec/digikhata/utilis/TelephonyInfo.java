package com.eldetec.digikhata.utilis;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Which SIM slots hold a ready SIM, so the call screens can offer slot 1 or 2.
 */
public class TelephonyInfo {
    private boolean SIM1Ready, SIM2Ready;

    private TelephonyInfo() {
    }

    public static TelephonyInfo getInstance(Context context) {
        TelephonyInfo info = new TelephonyInfo();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            info.SIM1Ready = telephonyManager.getSimState(0) == TelephonyManager.SIM_STATE_READY;
            try {
                info.SIM2Ready = telephonyManager.getPhoneCount() > 1 && telephonyManager.getSimState(1) == TelephonyManager.SIM_STATE_READY;
            } catch (Exception e) {
                info.SIM2Ready = false;
            }
        }
        return info;
    }

    public boolean isSIM1Ready() {
        return SIM1Ready;
    }

    public boolean isSIM2Ready() {
        return SIM2Ready;
    }
}
