/*
 * Shows a translation result on the main activity's views. Success hides the spinner, fills the
 * result text and reveals the result panel; failure hides the result box and shows an error toast.
 */
package app.camera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ViewIds;

import app.translate.TranslateTask;

import app.shared.state.global.runtime.holder.AppState;

import com.ixtetor.example.document.cameratranslation.activities.NewUziMainActivity;

import realtime.Fastmover.cameratranslator.R;

public final class ResultViewCallback implements TranslateTask.ResultCallback {
    public final NewUziMainActivity activity;
    public final String text;

    public ResultViewCallback(NewUziMainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void showResult(String result) {
        ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progress_result);
        progressBar.setVisibility(View.GONE);
        TextView resultText = (TextView) activity.findCachedView(ViewIds.tv_result_text_camera);
        resultText.setText(result);
        ViewGroup resultLayout = (ViewGroup) activity.findCachedView(ViewIds.layout_result_translation);
        // Only the panel lookup is null-checked; the progress bar and text view must be present,
        // or the lines above throw.
        if (resultLayout != null) {
            resultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {
        // The view under layout_result_box must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        ViewGroup resultBox = (ConstraintLayout) activity.findCachedView(ViewIds.layout_result_box);
        resultBox.setVisibility(View.GONE);
        // The message comes from string resources, so it follows the device language.
        String message = activity.getResources().getString(R.string.error_translation);
        AppState.showToast(activity, message);
    }
}
