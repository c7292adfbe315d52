// Stand-in for Firebase ML Kit's FirebaseVisionImage: an image made from a bitmap; imageData and
// metadata hold buffer data, frame the vision frame built from it once.
package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.google.android.gms.internal.firebase_ml.ImageConvertUtils;
import com.google.android.gms.vision.Frame;

import java.nio.ByteBuffer;

public class FirebaseVisionImage {
    public Bitmap bitmap;
    public ByteBuffer imageData;
    public FirebaseVisionImageMetadata metadata;
    public Frame frame;
    public final long timestampMillis = SystemClock.elapsedRealtime();

    private FirebaseVisionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
        return new FirebaseVisionImage(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The image encoded for upload, or null if it cannot be encoded. */
    public byte[] encode(boolean unused) {
        return ImageConvertUtils.encode(getBitmap());
    }
}
