/*
 * Each HistoryActionListener callback is forwarded one-to-one with the same row: view to
 * onItemClick, delete to onDeleteItem and favourite to onFavoriteToggled. An implementer therefore
 * writes only those three methods.
 */
package app.translator.camera.document.core.callbacks;

import app.listeners.HistoryActionListener;
import app.translation.entity.TranslationEntity;

/**
 * HistotyActivty's names for the history row callbacks of HistoryActionListener.
 */
public interface HistoryInterface extends HistoryActionListener {
    void onItemClick(TranslationEntity translationItem);

    void onDeleteItem(TranslationEntity translationItem);

    void onFavoriteToggled(TranslationEntity translationItem);

    @Override
    default void onView(TranslationEntity translation) {
        onItemClick(translation);
    }

    @Override
    default void onDelete(TranslationEntity translation) {
        onDeleteItem(translation);
    }

    @Override
    default void onFavoriteChanged(TranslationEntity translation) {
        onFavoriteToggled(translation);
    }
}
