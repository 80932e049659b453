/*
 * Converts a YUV 4:2:0 frame, given as three planes with their strides, into packed opaque ARGB
 * ints using integer fixed-point math.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

public class ImageUtils {

    public static void convertYUV420ToARGB8888(
            byte[] yData,
            byte[] uData,
            byte[] vData,
            int width,
            int height,
            int yRowStride,
            int uvRowStride,
            int uvPixelStride,
            int[] out
    ) {
        int yp = 0;
        for (int j = 0; j < height; j++) {
            int pY = yRowStride * j;
            // Chroma is halved vertically, so image rows 0 and 1 both read chroma row 0.
            int pUV = uvRowStride * (j >> 1);

            for (int i = 0; i < width; i++) {
                // Horizontal chroma is halved too, and uvPixelStride skips interleaved bytes:
                // pixel i=5 with stride 2 reads pUV+4.
                int uvOffset = (i >> 1) * uvPixelStride + pUV;

                int y = yData[pY + i] & 0xFF;
                int u = uData[uvOffset] & 0xFF;
                int v = vData[uvOffset] & 0xFF;

                // out must hold at least width*height ints; it is filled row by row with no
                // padding between rows.
                out[yp++] = YUV2RGB(y, u, v);
            }
        }
    }

    private static int YUV2RGB(int y, int u, int v) {
        // Intermediate channels are clamped to 0..262143 (18 bits) and the shifts keep each one's
        // top 8 bits. Example y=235, u=v=128: all three channels are 1192*219=261048, giving
        // 0xFFFEFEFE. y=16 gives black 0xFF000000, and any y below 16 is raised to 16.
        int y1192 = 1192 * ((y < 16 ? 16 : y) - 16);
        int r = (y1192 + 1634 * (v - 128));
        int g = (y1192 - 833 * (v - 128) - 400 * (u - 128));
        int b = (y1192 + 2066 * (u - 128));

        r = (r < 0) ? 0 : ((r > 262143) ? 262143 : r);
        g = (g < 0) ? 0 : ((g > 262143) ? 262143 : g);
        b = (b < 0) ? 0 : ((b > 262143) ? 262143 : b);

        // Convert RGB to ARGB32
        int argb = 0xFF000000 |
                ((r << 6) & 0xFF0000) |
                ((g >> 2) & 0xFF00) |
                ((b >> 10) & 0xFF);

        return argb;
    }
}
