/*
 * Abstract Room database for translation records, reached through a lazily built shared instance
 * kept in the static field; callers take the TranslationDao from the returned database.
 */
package com.ixtetor.example.document.cameratranslation.database;

import android.content.Context;

import app.translation.dao.TranslationDao;

import androidx.room.RoomDatabase;

import util.room.builders.common.DatabaseBuilders;

public abstract class TranslationDb extends RoomDatabase {
    public static TranslationDb instance;

    public abstract TranslationDao getTranslationDao();

    public static TranslationDb getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<TranslationDb> builder = DatabaseBuilders.databaseBuilder(context, TranslationDb.class, "myTranslationTable");
            // Without a migration path, Room drops and recreates the tables on a schema version
            // change, so stored rows are lost.
            builder.fallbackToDestructiveMigration();
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }
}
