/*
 * Forwards a tapped language row's name, code, supported code and meaning, in that order, to the
 * LanguageAdapter's listener.
 */
package app.ui.adapters;

import android.view.View;

import app.listeners.LanguageSelectListener;

import com.ixtetor.example.document.cameratranslation.models.LanguageModel;

// Handles clicking a language row in the picker.
public final class LanguageClickListener implements View.OnClickListener {

    public LanguageClickListener(LanguageAdapter adapter, LanguageModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter on each click, so a listener set after binding
        // still gets the tap; when it is null nothing happens.
        LanguageSelectListener listener = adapter.listener;
        if (listener != null) {
            listener.onLanguageSelected(model.getLangName(),
                    model.getLangCode(),
                    model.getSupportedLangCode(),
                    model.getLangMeaning());
        }
    }

    public final LanguageAdapter adapter;
    public final LanguageModel model;
}
