/*
 * The three default methods forward each HistoryActionListener callback with the same row to
 * openHistoryDetail, deleteHistoryItem and updateHistoryFavorite. An implementer supplies only
 * these three, and overriding the defaults directly would bypass them.
 */
package com.example.camera.translator.core.callbacks;

import app.listeners.HistoryActionListener;
import app.translation.entity.TranslationEntity;

/**
 * MainActivity's names for the history row callbacks of HistoryActionListener.
 */
public interface HistoryClickListener extends HistoryActionListener {
    void openHistoryDetail(TranslationEntity translation);

    void deleteHistoryItem(TranslationEntity translation);

    void updateHistoryFavorite(TranslationEntity translation);

    @Override
    default void onView(TranslationEntity translation) {
        openHistoryDetail(translation);
    }

    @Override
    default void onDelete(TranslationEntity translation) {
        deleteHistoryItem(translation);
    }

    @Override
    default void onFavoriteChanged(TranslationEntity translation) {
        updateHistoryFavorite(translation);
    }
}
