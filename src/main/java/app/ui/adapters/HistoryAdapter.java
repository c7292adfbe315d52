/*
 * Shows translation history entries as li_history rows, each with an image, a language pair line,
 * a date and a heart icon. onCreateViewHolder inflates a row and stores the parent's Context in
 * the adapter, which onBindViewHolder then uses to load images and PopupMenuClickListener uses to
 * build its menu. Each bind attaches fresh click listeners that carry the row's entity, and those
 * listeners send taps to the adapter's HistoryActionListener field. Language names come from
 * AppState.getLanguageModels() through HistoryViewHolder.getLanguageName.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.HistoryActionListener;
import app.shared.state.global.runtime.holder.AppState;
import app.translation.entity.TranslationEntity;

import kotlin.jvm.internal.Intrinsics;

import com.ixtetor.example.document.cameratranslation.models.LanguageModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import realtime.Fastmover.cameratranslator.R;

// The translation history recycler list.
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public HistoryAdapter() {
        // Starts empty, so getItemCount returns 0 until another list is assigned to items.
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_history, null);
        // The stored Context is what onBindViewHolder and the popup listener read; it is set here,
        // before this row is bound.
        this.context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(rowView, "inflate");
        return new HistoryViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TranslationEntity model = this.items.get(position);
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        Intrinsics.checkNotNullParameter(model, "translationModel");
        try {
            Context context = this.context;
            if (context != null) {
                // The image is decoded from model.imagePath on every bind. Any exception, such as
                // from a null path or a missing file, clears the ImageView.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.fromFile(new File(model.imagePath)));
                viewHolder.inputImage.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            // The row is shown without its image if it cannot be loaded.
            viewHolder.inputImage.setImageBitmap(null);
        }
        // Both codes must appear in AppState.getLanguageModels(), otherwise getLanguageName throws, and that exception
        // is not caught here.
        String fromLangName = viewHolder.getLanguageName(model.inputLanguage);
        String toLangName = viewHolder.getLanguageName(model.outputLanguage);
        // For codes en and fr this gives a label such as "English  (en) to French (fr)", with two
        // spaces before the first parenthesis and one before the second.
        viewHolder.translatedText.setText(fromLangName + "  (" + model.inputLanguage + ")" + " to " + toLangName + " (" + model.outputLanguage + ")");
        viewHolder.dateText.setText(model.dates);
        // The heart icon is set in both branches, so a recycled row never keeps the previous
        // entity's icon.
        if (model.isfav) {
            viewHolder.favButton.setImageResource(R.drawable.ic_heart_fill);
        } else {
            viewHolder.favButton.setImageResource(R.drawable.ic_heart_unfil);
        }
        // New listeners are made on every bind and replace those of the row's earlier entity, so
        // taps on a recycled row act on the model bound now.
        viewHolder.popupButton.setOnClickListener(new PopupMenuClickListener(viewHolder, model));
        viewHolder.favButton.setOnClickListener(new FavoriteClickListener(viewHolder, model));
        viewHolder.itemView.setOnClickListener(new HistoryItemClickListener(viewHolder, model));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Read by position in onBindViewHolder; the wildcard type lets it be read but not added to
     * through this field.
     */
    public List<? extends TranslationEntity> items;
    /**
     * May be null; every click listener checks it before calling it.
     */
    public HistoryActionListener listener;
    public Context context;

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        // Maps a language code to its display name.
        public final String getLanguageName(String languageCode) {
            // Rebuilds the name and code lists from AppState.getLanguageModels() on every call,
            // and each bind calls this twice. With languages English/en and French/fr, the code fr
            // is found at index 1 and French is returned. An absent code gives index -1, so get
            // throws IndexOutOfBoundsException; with duplicate codes the first match wins.
            List<LanguageModel> languages = AppState.getLanguageModels();
            List<String> languageNames = new ArrayList<>();
            List<String> languageCodes = new ArrayList<>();
            for (LanguageModel language : languages) {
                languageNames.add(language.getLangName());
                languageCodes.add(language.getLangCode());
            }
            String languageName = languageNames.get(languageCodes.indexOf(languageCode));
            Intrinsics.checkNotNullExpressionValue(languageName, "countries[selectedId]");
            return languageName;
        }
        // The adapter of this row, used by the row's click listeners.
        public final HistoryAdapter adapter = HistoryAdapter.this;
        public final ImageView inputImage;
        public final TextView translatedText;
        public final TextView dateText;
        public final ImageView popupButton;
        public final ImageView favButton;

        /**
         * Looks up the five child views once per row; checkNotNullExpressionValue throws if the
         * inflated layout lacks any of these ids.
         */
        public HistoryViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View inputImageView = itemView.findViewById(R.id.tv_input_word_history);
            Intrinsics.checkNotNullExpressionValue(inputImageView, "itemView.findViewById(R.id.tv_input_word_history)");
            this.inputImage = (ImageView) inputImageView;
            View translatedTextView = itemView.findViewById(R.id.tv_translated_text_history);
            Intrinsics.checkNotNullExpressionValue(translatedTextView, "itemView.findViewById(R.\u2026_translated_text_history)");
            this.translatedText = (TextView) translatedTextView;
            View dateTextView = itemView.findViewById(R.id.tv_show_dates);
            Intrinsics.checkNotNullExpressionValue(dateTextView, "itemView.findViewById(R.id.tv_show_dates)");
            this.dateText = (TextView) dateTextView;
            View favButtonView = itemView.findViewById(R.id.iv_fav);
            Intrinsics.checkNotNullExpressionValue(favButtonView, "itemView.findViewById(R.id.iv_fav)");
            this.favButton = (ImageView) favButtonView;
            View popupButtonView = itemView.findViewById(R.id.iv_popup);
            Intrinsics.checkNotNullExpressionValue(popupButtonView, "itemView.findViewById(R.id.iv_popup)");
            this.popupButton = (ImageView) popupButtonView;
        }
    }
}
