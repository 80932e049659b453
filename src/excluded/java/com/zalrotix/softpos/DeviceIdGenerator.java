package com.zalrotix.softpos;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Derives a 32-byte SHA-256 digest from the Android ID and Build.SERIAL and hands it to
 * SecretStore.
 */
public class DeviceIdGenerator {
    private static final String TAG = "oceailn";
    private static final List<String> parts;

    public void generate(Context context) {
        // parts is static, so it is cleared before each call appends its two entries. A null part
        // is appended as the text "null".
        parts.clear();
        parts.add(Settings.Secure.getString(context.getContentResolver(), "android_id"));
        parts.add(Build.SERIAL);

        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }

        byte[] bytes = Hashing.sha256()
                .hashString(builder.toString(), StandardCharsets.UTF_8).asBytes();
        SecretStore.store(bytes);
    }

    public DeviceIdGenerator() {
    }

    static {
        parts = new ArrayList<>();
    }
}
