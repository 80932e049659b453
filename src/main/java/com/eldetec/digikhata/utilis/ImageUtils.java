/*
 * Decodes Base64 image strings into Bitmaps off the main thread and reports each outcome through
 * BitmapCallback on the main thread. A single shared worker thread serves all requests, so decodes
 * run one at a time in submission order.
 */
package com.eldetec.digikhata.utilis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageUtils {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface BitmapCallback {
        void onBitmapDecoded(Bitmap bitmap);
        void onError(Exception e);
    }

    public static void decodeBase64ToBitmap(final String encodedImage, final BitmapCallback callback) {
        executor.execute(() -> decodeBase64Async(encodedImage, callback));
    }

    private static void decodeBase64Async(final String encodedImage, final BitmapCallback callback) {
        try {
            byte[] decodedBytes = Base64.decode(encodedImage, Base64.DEFAULT);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 1 decodes at full resolution, with no downscaling.
            options.inSampleSize = 1;

            // Returns null when the bytes are not a decodable image; that case becomes an onError
            // call below.
            final Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length, options);

            mainHandler.post(() -> {
                if (bitmap != null) {
                    callback.onBitmapDecoded(bitmap);
                } else {
                    callback.onError(new Exception("Failed to decode bitmap"));
                }
            });
        } catch (Exception e) {
            // Malformed Base64 throws IllegalArgumentException. It is caught here and also
            // delivered on the main thread.
            mainHandler.post(() -> callback.onError(e));
        }
    }
}
