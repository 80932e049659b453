/*
 * Listens on an ImageReader. For each frame it takes the newest image, decodes the bytes of its
 * first plane into a Bitmap, and crops that to the rectangle fixed at construction. The finally
 * block closes the image whether decoding and cropping succeed or not.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.media.ImageReader;

import java.nio.ByteBuffer;

public class CroppingImageListener implements ImageReader.OnImageAvailableListener {
    private final int cropX;
    private final int cropY;
    private final int cropWidth;
    private final int cropHeight;

    public CroppingImageListener(int cropX, int cropY, int cropWidth, int cropHeight) {
        this.cropX = cropX;
        this.cropY = cropY;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // Acquire the latest image from the ImageReader
        Image image = null;
        try {
            // Skips any older queued frames. It returns null when no new frame is ready, and then
            // nothing is done.
            image = reader.acquireLatestImage();
            if (image != null) {
                // Convert the image to a Bitmap
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] bytes = new byte[buffer.capacity()];
                buffer.get(bytes);
                // decodeByteArray expects a compressed format such as JPEG and returns null for
                // bytes it cannot decode. createBitmap then throws, and the catch below absorbs
                // it.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                // Crop the bitmap; the result is not used further
                try {
                    // Throws IllegalArgumentException if the rectangle leaves the bitmap. For
                    // example, on a 100×100 bitmap, cropX 50 with cropWidth 60 reaches 110 and
                    // fails.
                    Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, cropX, cropY, cropWidth, cropHeight);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        } finally {
            // Close the image to release resources
            if (image != null) {
                // Unclosed images count against the reader's maxImages limit, and past that limit
                // no further frames can be acquired.
                image.close();
            }
        }
    }
}
