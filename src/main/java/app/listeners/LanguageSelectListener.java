/*
 * The four strings match AppState's source and target fields: name, code, support code, meaning.
 */
package app.listeners;

/**
 * What the language picker list (app.ui.adapters.LanguageAdapter) reports for a tapped row.
 */
public interface LanguageSelectListener {
    void onLanguageSelected(String langName, String langCode, String supportLangCode, String langMeaning);
}
