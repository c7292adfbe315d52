package com.ixtetor.example.document.cameratranslation.database;

import app.translation.dao.SearchTranslationDao;

import f.v.g_2;

/**
 * Abstract base for the search database; SearchTranslationDb_Impl supplies the DAO and the table
 * schema.
 */
public abstract class SearchTranslationDb extends g_2 {
    public static SearchTranslationDb instance;

    public abstract SearchTranslationDao getSearchDao();
}
