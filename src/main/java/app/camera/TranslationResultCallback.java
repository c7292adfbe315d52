/*
 * Finishes a camera translation inside the fragment. On success it shows the translated text and
 * saves a history record of both language codes, the source and translated text, the image path
 * and the date. On failure it hides the spinner and result box and shows a toast.
 */
package app.camera;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.translate.TranslateTask;

import app.translation.dao.TranslationDao;
import app.translation.dao.TranslationDao_Impl;

import app.translation.model.TranslationRecord;

import app.shared.state.global.runtime.holder.AppState;

import com.ixtetor.example.document.cameratranslation.database.TranslationDb;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import realtime.Fastmover.cameratranslator.R;

public final class TranslationResultCallback implements TranslateTask.ResultCallback {
    public final CameraTranslateFragment fragment;
    /**
     * The recognized source text, saved next to the translation in the history record.
     */
    public final String text;

    public TranslationResultCallback(CameraTranslateFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void showResult(String result) {
        ProgressBar progressBar = fragment.progressBar;
        progressBar.setVisibility(View.GONE);
        TextView resultText = fragment.resultText;
        resultText.setText(result);
        // Only the layout is null-checked; progressBar and resultText must be non-null, or the
        // lines above throw.
        ViewGroup resultLayout = fragment.resultLayout;
        if (resultLayout != null) {
            resultLayout.setVisibility(View.VISIBLE);
        }
        // Date only, as day-month-year with a four-digit year in the default locale, so all
        // records from one day share the same string.
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        Log.d("image", "" + date);
        TranslationRecord record = new TranslationRecord(fragment.srcLangCode, fragment.tarLangCode, text, result,
                fragment.imagePath, date);
        TranslationDb db = fragment.translationDb;
        // Without a database or DAO, the result is still shown but nothing is saved.
        if (db != null) {
            TranslationDao dao = db.getTranslationDao();
            if (dao != null) {
                // The cast requires the DAO to be a TranslationDao_Impl, so that its database and
                // insertion adapter fields can be used directly.
                TranslationDao_Impl daoImpl = (TranslationDao_Impl) dao;
                // insert the record inside a database transaction
                daoImpl.__db.beginTransaction();
                // endTransaction in finally closes the transaction even if the insert throws. The
                // insert is committed only when setTransactionSuccessful has run; otherwise it is
                // rolled back.
                try {
                    daoImpl.__insertionAdapterOfTranslationEntity_1.insert(record);
                    daoImpl.__db.setTransactionSuccessful();
                } finally {
                    daoImpl.__db.endTransaction();
                }
            }
        }
    }

    @Override
    public void showError() {
        ProgressBar progressBar = fragment.progressBar;
        progressBar.setVisibility(View.GONE);
        // Unlike showResult, this hides the whole result box, not just the spinner.
        ViewGroup resultBox = fragment.resultBox;
        resultBox.setVisibility(View.GONE);
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        String message = fragment.getResources().getString(R.string.error_translation);
        AppState.showToast(activity, message);
    }
}
