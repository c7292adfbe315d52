// Stand-in for Firebase ML Kit's cloud recognition request: the encoded image, the scale it was
// shrunk by, the features asked for and the language hints.
package com.google.android.gms.internal.firebase_ml;

import java.util.List;

public final class CloudTextRequest {
    public final byte[] imageBytes;
    public final float scale;
    public final List<String> features;
    public final List<String> languageHints;

    public CloudTextRequest(byte[] imageBytes, float scale, List<String> features, List<String> languageHints) {
        this.imageBytes = imageBytes;
        this.scale = scale;
        this.features = features;
        this.languageHints = languageHints;
    }
}
