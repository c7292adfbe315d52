package app.camera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.translate.TranslateTask;

import app.shared.state.global.runtime.holder.AppState;

import realtime.Fastmover.cameratranslator.R;

// Updates the views of an InstantTranslationFragment once a translation
// finishes (on result or error).
public final class TranslateViewUpdater implements TranslateTask.TranslateCallback {

    public TranslateViewUpdater(InstantTranslationFragment host, String text) {
        this.host = host;
        this.text = text;
    }

    @Override
    public void onTranslationResult(String translated) {
        // A missing progress bar or result view ends the callback with an exception. The layout is
        // optional and is skipped when null.
        ProgressBar progress = host.progressBar;
        if (progress == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        progress.setVisibility(View.GONE);

        TextView result = host.resultText;
        if (result == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        result.setText(translated);

        // When translationLayout is null, only the progress bar and the text change.
        ViewGroup layout = host.translationLayout;
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTranslationError() {
        // The progress bar and the result box are hidden first. If host.getActivity() is then null, they
        // stay hidden and no message is shown.
        ProgressBar progress = host.progressBar;
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        ViewGroup box = host.resultBox;
        if (box == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        box.setVisibility(View.GONE);

        // A null value from host.getActivity() ends the callback with an exception before the error string
        // is read.
        androidx.fragment.app.FragmentActivity activity = host.getActivity();
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        String msg = host.getResources().getString(R.string.error_translation);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(msg, "resources.getString(R.string.error_translation)");
        AppState.showToast(activity, msg);
    }

    public final String text;
    public final InstantTranslationFragment host;
}
