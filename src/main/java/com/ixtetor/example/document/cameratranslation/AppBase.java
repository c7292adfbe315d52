package com.ixtetor.example.document.cameratranslation;

import android.content.Context;

import f.t.a;
import f.t.b_2;

public final class AppBase extends b_2 {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        a.f(this);
    }

    @Override  // android.app.Application
    public void onCreate() {
        super.onCreate();
    }
}
