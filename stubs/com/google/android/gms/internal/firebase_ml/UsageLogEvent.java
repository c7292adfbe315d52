// Stand-in for Firebase ML Kit's usage-log event builder.
package com.google.android.gms.internal.firebase_ml;

public final class UsageLogEvent {
    private UsageLogEvent() {
    }

    public static UsageLogEvent newBuilder() {
        return new UsageLogEvent();
    }
}
