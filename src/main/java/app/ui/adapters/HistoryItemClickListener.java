/*
 * Passes the row's TranslationEntity to HistoryActionListener.onView when the whole row is tapped.
 * The entity is the one captured when the row was last bound, and a null listener turns the tap
 * into a no-op.
 */
package app.ui.adapters;

import android.view.View;

import app.listeners.HistoryActionListener;
import app.translation.entity.TranslationEntity;

// Opens a row when it is tapped.
public final class HistoryItemClickListener implements View.OnClickListener {

    public HistoryItemClickListener(HistoryAdapter.HistoryViewHolder holder, TranslationEntity translation) {
        this.holder = holder;
        this.translation = translation;
    }

    @Override
    public final void onClick(View view) {
        HistoryActionListener listener = holder.adapter.listener;
        if (listener != null) {
            listener.onView(translation);
        }
    }

    public final HistoryAdapter.HistoryViewHolder holder;
    public final TranslationEntity translation;
}
