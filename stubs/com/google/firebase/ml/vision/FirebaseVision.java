// Stand-in for Firebase ML Kit's FirebaseVision: the instance for the default app.
package com.google.firebase.ml.vision;

public final class FirebaseVision {
    private static final FirebaseVision INSTANCE = new FirebaseVision();

    /** The default Firebase app (only handed on, never looked into). */
    public final Object app = new Object();

    private FirebaseVision() {
    }

    public static FirebaseVision getInstance() {
        return INSTANCE;
    }
}
