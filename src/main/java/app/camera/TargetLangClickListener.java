/*
 * Switches the language picker to choosing the target language: it marks the target button
 * selected and the source button unselected, then rebuilds the list.
 */
package app.camera;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ViewIds;

import com.ixtetor.example.document.cameratranslation.activities.LanguageSelectionActivity;

import realtime.Fastmover.cameratranslator.R;

public final class TargetLangClickListener implements View.OnClickListener {
    public final LanguageSelectionActivity activity;

    public TargetLangClickListener(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The flag is set first, so setupLanguageList runs only after the flag and both button
        // backgrounds are updated.
        activity.fromSource = "tar_lang";
        ((ConstraintLayout)activity.findCachedView(ViewIds.layout_lang_tar_button)).setBackgroundResource(R.drawable.bg_button_selected);
        ((ConstraintLayout)activity.findCachedView(ViewIds.layout_lang_src_button)).setBackgroundResource(R.drawable.bg_button_unselected);
        activity.setupLanguageList();
    }
}
