package com.ixtetor.example.document.cameratranslation.database;

import android.content.Context;

import app.translation.dao.TranslationDao;

import f.v.g_2;

import util.room.builders.common.DatabaseBuilders;

public abstract class TranslationDb extends g_2 {
    public static TranslationDb instance;

    public abstract TranslationDao getTranslationDao();

    /**
     * Builds the database on the first call only and returns that same instance afterwards. The
     * context matters only on that first call.
     */
    public static TranslationDb getInstance(Context context) {
        if (instance == null) {
            g_2.a builder = DatabaseBuilders.databaseBuilder(context, TranslationDb.class, "myTranslationTable");
            builder.c();
            builder.h = true;
            instance = (TranslationDb) builder.b();
        }
        return instance;
    }
}
