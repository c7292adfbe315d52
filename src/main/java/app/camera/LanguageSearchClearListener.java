/*
 * Clear-button handler for the language search box: it empties the search text and hides the cross
 * button layout.
 */
package app.camera;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.core.ViewIds;

import com.ixtetor.example.document.cameratranslation.activities.LanguageSelectionActivity;

public final class LanguageSearchClearListener implements View.OnClickListener {
    public final LanguageSelectionActivity activity;

    public LanguageSearchClearListener(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditText searchText = (EditText) activity.findCachedView(ViewIds.etSearch);
        // clear() empties the field's existing Editable in place rather than replacing the text.
        searchText.getText().clear();
        LinearLayout crossLayout = (LinearLayout) activity.findCachedView(ViewIds.et_cross_ly);
        // GONE rather than INVISIBLE, so the cross takes no layout space while the box is empty.
        crossLayout.setVisibility(View.GONE);
    }
}
