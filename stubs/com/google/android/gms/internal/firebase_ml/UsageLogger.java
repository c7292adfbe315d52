// Stand-in for Firebase ML Kit's usage logger: logs locally only.
package com.google.android.gms.internal.firebase_ml;

import android.util.Log;

public final class UsageLogger {
    private static final UsageLogger INSTANCE = new UsageLogger();

    private UsageLogger() {
    }

    public static UsageLogger getInstance(Object app, int kind) {
        return INSTANCE;
    }

    public void log(UsageLogEvent event, UsageFeature feature) {
        Log.d("MLKit", "text recognition: " + feature);
    }
}
