// Stand-in for Firebase ML Kit's image helper: encodes a bitmap for upload and turns a YV12 buffer
// into NV21.
package com.google.android.gms.internal.firebase_ml;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class ImageConvertUtils {
    private ImageConvertUtils() {
    }

    /** The bitmap as PNG bytes (lossless, so the text stays sharp), or null if it cannot be encoded. */
    public static byte[] encode(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
            return null;
        }
        return out.toByteArray();
    }

    /** YV12 (Y, then V, then U planes) to NV21 (Y, then V and U interleaved). */
    public static byte[] yv12ToNv21(byte[] yv12) {
        int ySize = yv12.length * 2 / 3;
        int quarter = ySize / 4;
        byte[] nv21 = new byte[yv12.length];
        System.arraycopy(yv12, 0, nv21, 0, ySize);
        for (int i = 0; i < quarter; i++) {
            nv21[ySize + 2 * i] = yv12[ySize + i];
            nv21[ySize + 2 * i + 1] = yv12[ySize + quarter + i];
        }
        return nv21;
    }
}
