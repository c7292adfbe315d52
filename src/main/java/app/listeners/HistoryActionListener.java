/*
 * Each callback gets the row's TranslationEntity; in onFavoriteChanged the entity already carries
 * the new favourite value.
 */
package app.listeners;

import app.translation.entity.TranslationEntity;

/**
 * What the history list (app.ui.adapters.HistoryAdapter) reports for a row: open it, delete it, or
 * its favourite flag changed (already flipped on the row).
 */
public interface HistoryActionListener {
    void onView(TranslationEntity translation);

    void onDelete(TranslationEntity translation);

    void onFavoriteChanged(TranslationEntity translation);
}
