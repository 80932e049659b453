package com.example.l2kernel.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.eldetec.digikhata.activity.wallet.WalletViewHelpers;

import java.util.Arrays;

public class KeyUtil {
    private static final String TAG = "";

    public static byte [] getEncryptionKey(@NonNull Context context){
        SharedPreferences prefs = null;
        String keyStr = null;
        byte [] retval = null;

        try {
            prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        } catch (Exception e) {
            WalletViewHelpers.logException(e, TAG, TAG);
        }

        if(prefs != null){
            try {
                // "Key" doubles as the default, marking a missing entry
                keyStr = prefs.getString("Key", "Key");
            } catch (Exception e) {
                WalletViewHelpers.logException(e, TAG, TAG);
            }

            if(keyStr != null && !keyStr.equals("Key")) {
                retval = HexUtil.hexadecimalToBytes(keyStr);
            } else {
                retval = null;
            }
        }

        return retval;
    }

    public static boolean putEncryptionKey(@NonNull Context context, @NonNull byte[] encryptionKey){
        boolean retval = false;
        String keyStr = null;
        byte [] key = null;
        SharedPreferences prefs = null;
        SharedPreferences.Editor editor = null;

        keyStr = HexUtil.bytesToHexadecimal(encryptionKey);
        if(keyStr != null){
            try {
                prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            } catch (Exception e) {
                WalletViewHelpers.logException(e, TAG, TAG);
            }

            if(prefs != null){
                editor = prefs.edit();
                editor.putString("Key", keyStr);
                editor.apply();

                // Read the value back to confirm it was stored
                if(prefs.contains("Key")) {
                    try {
                        keyStr = prefs.getString("Key", "Key");
                    } catch (Exception e) {
                        keyStr = null;
                        WalletViewHelpers.logException(e, TAG, TAG);
                    }

                    if(keyStr != null){
                        key = HexUtil.hexadecimalToBytes(keyStr);
                        if(key != null && Arrays.equals(encryptionKey, key)) {
                            retval = true;
                        }
                    }
                }
            }
        }
        return retval;
    }
}
