package app.ui;

import app.listeners.LanguageSelectListener;

/**
 * LanguageSelectionActivity's name for the language list callback (LanguageSelectListener).
 */
public interface LanguageInterface extends LanguageSelectListener {
}
