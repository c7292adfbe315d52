/*
 * Lists LanguageModel entries as li_languages rows that show each language's name, and turns a tap
 * on a row's root layout into a LanguageClickListener call carrying that model. The adapter's
 * listener field is read at tap time, not at bind time, so it can be set after the rows exist.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.LanguageSelectListener;

import kotlin.jvm.internal.Intrinsics;

import com.ixtetor.example.document.cameratranslation.models.LanguageModel;

import java.util.ArrayList;
import java.util.List;

import realtime.Fastmover.cameratranslator.R;

// The language picker recycler list.
public final class LanguageAdapter extends RecyclerView.Adapter {
    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final RelativeLayout rootLayout;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The ids tv_lang_title and root_layout must exist in the row layout;
            // checkNotNullExpressionValue throws otherwise.
            View titleView = itemView.findViewById(R.id.tv_lang_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.tv_lang_title)");
            this.titleText = (TextView) titleView;
            View rootView = itemView.findViewById(R.id.root_layout);
            Intrinsics.checkNotNullExpressionValue(rootView, "itemView.findViewById(R.id.root_layout)");
            this.rootLayout = (RelativeLayout) rootView;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LanguageModel model = this.items.get(position);
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        viewHolder.titleText.setText(model.getLangName());
        // A new listener per bind keeps a recycled row tied to the model at its current position.
        viewHolder.rootLayout.setOnClickListener(new LanguageClickListener(this, model));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_languages, null);
        Intrinsics.checkNotNullExpressionValue(rowView, "inflate");
        return new LanguageViewHolder(rowView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Starts empty, so no rows show until entries are placed in it; onBindViewHolder reads it by
     * position.
     */
    public List<LanguageModel> items = new ArrayList<>();
    /**
     * Null until assigned; taps are ignored while it is null.
     */
    public LanguageSelectListener listener;
}
