/*
 * Flips the isfav flag of the row's TranslationEntity on each tap and reports the changed entity
 * to the adapter's HistoryActionListener. The flag is changed on the entity object itself, and the
 * heart image is not touched here: onBindViewHolder picks it from isfav on the next bind.
 */
package app.ui.adapters;

import android.view.View;

import app.listeners.HistoryActionListener;
import app.translation.entity.TranslationEntity;

// Handles taps on the fav heart of a translation history row.
public final class FavoriteClickListener implements View.OnClickListener {

    public FavoriteClickListener(HistoryAdapter.HistoryViewHolder holder, TranslationEntity translation) {
        this.holder = holder;
        this.translation = translation;
    }

    @Override
    public final void onClick(View view) {
        // Both branches notify in the same way; with no listener set, the flag still flips but
        // nothing is told.
        if (translation.isfav) {
            translation.isfav = false;
            HistoryActionListener listener = holder.adapter.listener;
            if (listener != null) {
                listener.onFavoriteChanged(translation);
            }
        } else {
            translation.isfav = true;
            HistoryActionListener listener = holder.adapter.listener;
            if (listener != null) {
                listener.onFavoriteChanged(translation);
            }
        }
    }

    public final HistoryAdapter.HistoryViewHolder holder;
    public final TranslationEntity translation;
}
