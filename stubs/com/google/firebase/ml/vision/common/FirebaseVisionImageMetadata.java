// Stand-in for Firebase ML Kit's FirebaseVisionImageMetadata: buffer width, height, rotation in
// quarter turns and format.
package com.google.firebase.ml.vision.common;

public class FirebaseVisionImageMetadata {
    public final int width;
    public final int height;
    public final int rotation;
    public final int format;

    public FirebaseVisionImageMetadata(int width, int height, int rotation, int format) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
    }
}
