// Stand-in for Play services vision's Frame: an image given either as an NV21/YV12 buffer
// (imageData) or as a bitmap, with its metadata.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class Frame {
    public final Metadata metadata = new Metadata();
    public ByteBuffer imageData;
    public Bitmap bitmap;

    public static class Metadata {
        /** Width and height in pixels. */
        public int width;
        public int height;
        public long timestampMillis;
        /** Rotation in quarter turns clockwise (0 to 3) that makes the image upright. */
        public int rotation;
        /** Image format (17 NV21, 842094169 YV12). */
        public int format;
    }
}
