// Stand-in for Firebase ML Kit's usage-log feature names.
package com.google.android.gms.internal.firebase_ml;

public enum UsageFeature {
    CLOUD_TEXT_DETECT,
    CLOUD_DOCUMENT_TEXT_DETECT
}
