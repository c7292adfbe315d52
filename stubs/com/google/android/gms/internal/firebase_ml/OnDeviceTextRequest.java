// Stand-in for Firebase ML Kit's on-device recognition request: the image and the vision frame
// built from it.
package com.google.android.gms.internal.firebase_ml;

import com.google.android.gms.vision.Frame;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

public final class OnDeviceTextRequest {
    public final FirebaseVisionImage image;
    public final Frame frame;

    public OnDeviceTextRequest(FirebaseVisionImage image, Frame frame) {
        this.image = image;
        this.frame = frame;
    }
}
