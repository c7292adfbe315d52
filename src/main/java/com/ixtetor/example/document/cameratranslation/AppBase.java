/*
 * Application subclass that installs MultiDex as soon as its base context is attached, so classes
 * in secondary dex files can load; onCreate adds nothing.
 */
package com.ixtetor.example.document.cameratranslation;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public final class AppBase extends MultiDexApplication {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override  // android.app.Application
    public void onCreate() {
        super.onCreate();
    }
}
