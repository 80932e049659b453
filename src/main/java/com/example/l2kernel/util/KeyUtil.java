/*
 * Keeps one byte key in private SharedPreferences under the entry "Key", stored as a hex string
 * encrypted by RalvaTroCrypto. getEncryptionKey reads, decrypts and hex-decodes that entry.
 * putEncryptionKey hex-encodes and encrypts the key, applies it, then reads it back to check the
 * round trip. Both methods open the same preferences file and build a new crypto object on each
 * call through crypto().
 */
package com.example.l2kernel.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.eldetec.digikhata.activity.wallet.WalletViewHelpers;
import com.ralvatro.paymentcard.utils.configs.SecurityProps;
import com.ralvatro.paymentcard.utils.datastore.RalvaTroCrypto;

import java.util.Arrays;

import kotlin.Unit;

public class KeyUtil {
    private static final String TAG = "";

    /**
     * Returns null when the preferences can't be opened or no key is stored; exceptions from
     * opening or decrypting are logged rather than thrown.
     */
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
                // "Key" doubles as the default, marking a missing entry; a stored key is encrypted
                // with the app's keystore key
                keyStr = prefs.getString("Key", "Key");
                if (!"Key".equals(keyStr)) keyStr = crypto(context).decryptData(keyStr);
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

    /**
     * Returns false when hex encoding yields null, when the preferences can't be opened, or when
     * the value read back fails to decrypt or differs from the input.
     */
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
                editor.putString("Key", crypto(context).encryptData(keyStr));
                // apply() updates the in-memory map at once and writes to disk in the background,
                // so the check below reads the cached value and does not confirm the disk write.
                editor.apply();

                // Read the value back to confirm it was stored
                if(prefs.contains("Key")) {
                    try {
                        // A decryption failure clears keyStr, so the method reports failure.
                        keyStr = crypto(context).decryptData(prefs.getString("Key", "Key"));
                    } catch (Exception e) {
                        keyStr = null;
                        WalletViewHelpers.logException(e, TAG, TAG);
                    }

                    if(keyStr != null){
                        key = HexUtil.hexadecimalToBytes(keyStr);
                        // Arrays.equals compares contents, so every byte must survive the hex and
                        // encryption round trip.
                        if(key != null && Arrays.equals(encryptionKey, key)) {
                            retval = true;
                        }
                    }
                }
            }
        }
        return retval;
    }

    /** The payment SDK's keystore cipher, under the key alias of the app's security settings. */
    private static RalvaTroCrypto crypto(Context context) {
        // Builds a new instance on each call; the callback passed to SecurityProps ignores its
        // argument and returns Unit.
        return new RalvaTroCrypto(true, new SecurityProps(context, e -> Unit.INSTANCE));
    }
}
