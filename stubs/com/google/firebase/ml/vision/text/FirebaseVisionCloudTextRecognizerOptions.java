// Stand-in for Firebase ML Kit's cloud text recognizer options: hinted languages, model type (1
// sparse, 2 dense), certificate check flag, API key override.
package com.google.firebase.ml.vision.text;

import java.util.List;

public class FirebaseVisionCloudTextRecognizerOptions {
    public final List<String> hintedLanguages;
    public final int modelType;

    /**
     * Drops the certificate flag and key override the library keeps.
     */
    public FirebaseVisionCloudTextRecognizerOptions(List<String> hintedLanguages, int modelType, boolean enforceCertFingerprintMatch, Object apiKeyOverride) {
        this.hintedLanguages = hintedLanguages;
        this.modelType = modelType;
    }
}
