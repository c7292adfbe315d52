/*
 * Abstract Room database whose generated subclass supplies the SearchTranslationDao; the static
 * instance field is only declared here.
 */
package com.ixtetor.example.document.cameratranslation.database;

import app.translation.dao.SearchTranslationDao;

import androidx.room.RoomDatabase;

public abstract class SearchTranslationDb extends RoomDatabase {
    public static SearchTranslationDb instance;

    public abstract SearchTranslationDao getSearchDao();
}
