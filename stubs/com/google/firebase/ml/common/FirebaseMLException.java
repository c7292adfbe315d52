// Stand-in for Firebase ML Kit's FirebaseMLException: a message and a code.
package com.google.firebase.ml.common;

public class FirebaseMLException extends Exception {
    public final int code;

    public FirebaseMLException(String message, int code) {
        super(message);
        this.code = code;
    }
}
