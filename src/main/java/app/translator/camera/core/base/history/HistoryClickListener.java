/*
 * Implementers supply only onHistoryItemClick. onView casts the row to HistoryEntity, so a plain
 * TranslationEntity passed in throws ClassCastException. Delete and favourite are empty defaults
 * that an implementer may override.
 */
package app.translator.camera.core.base.history;

import app.listeners.HistoryActionListener;
import app.translation.entity.HistoryEntity;
import app.translation.entity.TranslationEntity;

/**
 * SimpleTranslate's name for the history row callbacks of HistoryActionListener. Its rows are
 * SearchTranslationTable rows (HistoryEntity); it only opens them, so delete and favourite do
 * nothing here.
 */
public interface HistoryClickListener extends HistoryActionListener {
    void onHistoryItemClick(HistoryEntity item);

    @Override
    default void onView(TranslationEntity translation) {
        onHistoryItemClick((HistoryEntity) translation);
    }

    @Override
    default void onDelete(TranslationEntity translation) {
    }

    @Override
    default void onFavoriteChanged(TranslationEntity translation) {
    }
}
