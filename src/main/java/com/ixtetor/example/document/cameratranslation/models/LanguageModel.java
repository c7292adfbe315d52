/*
 * An immutable value holder: four strings are set once in the constructor and exposed only through
 * getters. There are no checks, so nulls pass through as given, and the argument order matches the
 * getters.
 */
package com.ixtetor.example.document.cameratranslation.models;

/**
 * One language of the picker: its English name, its translation code, the locale code used for
 * speech, and its name in its own language.
 */
public class LanguageModel {
    private final String langName;
    private final String langCode;
    private final String supportedLangCode;
    private final String langMeaning;

    public LanguageModel(String langName, String langCode, String supportedLangCode, String langMeaning) {
        this.langName = langName;
        this.langCode = langCode;
        this.supportedLangCode = supportedLangCode;
        this.langMeaning = langMeaning;
    }

    public String getLangName() {
        return langName;
    }

    public String getLangCode() {
        return langCode;
    }

    public String getSupportedLangCode() {
        return supportedLangCode;
    }

    public String getLangMeaning() {
        return langMeaning;
    }
}
