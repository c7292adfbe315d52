/*
 * Opens a popup menu from the popup_men resource for a history row and maps its two handled items
 * to HistoryActionListener calls on the row's entity. Each tap builds a new PopupMenu from the
 * adapter's stored Context, anchored to a view found in the row by ViewIds.iv_popup.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.core.ViewIds;
import app.listeners.HistoryActionListener;
import app.translation.entity.TranslationEntity;

import kotlin.jvm.internal.Intrinsics;

import realtime.Fastmover.cameratranslator.R;

// The little three dot popup menu (inflates popup_men, hooks up delete/view).
public final class PopupMenuClickListener implements View.OnClickListener {

    public PopupMenuClickListener(HistoryAdapter.HistoryViewHolder holder, TranslationEntity translation) {
        this.holder = holder;
        this.translation = translation;
    }

    @Override
    public final void onClick(View view) {
        Context context = holder.adapter.context;
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        PopupMenu popup = new PopupMenu(context, itemView.findViewById(ViewIds.iv_popup));
        popup.inflate(R.menu.popup_men);
        popup.setOnMenuItemClickListener(new PopupMenuListener());
        popup.show();
    }

    public final HistoryAdapter.HistoryViewHolder holder;
    public final TranslationEntity translation;

    /**
     * Non-static inner class, so it reads the holder and translation of the listener that opened
     * the menu.
     */
    private final class PopupMenuListener implements PopupMenu.OnMenuItemClickListener {

        PopupMenuListener() {
        }

        @Override
        public final boolean onMenuItemClick(MenuItem item) {
            Intrinsics.checkNotNullExpressionValue(item, "item");
            // delete first shows a short toast with the item's title, then calls onDelete; view
            // only calls onView. Each call is skipped when the adapter's listener is null.
            switch (item.getItemId()) {
                case R.id.delete:
                    View itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    Toast.makeText(itemView.getContext(), String.valueOf(item.getTitle()), Toast.LENGTH_SHORT).show();
                    HistoryActionListener deleteListener = holder.adapter.listener;
                    if (deleteListener != null) {
                        deleteListener.onDelete(translation);
                    }
                    break;
                case R.id.view:
                    HistoryActionListener viewListener = holder.adapter.listener;
                    if (viewListener != null) {
                        viewListener.onView(translation);
                    }
                    break;
            }
            // True is returned for every item, including ids this switch does not handle, so each
            // click is reported as consumed.
            return true;
        }
    }
}
