package app.camera;

import android.content.DialogInterface;

import app.translation.dao.SearchTranslationDao;
import app.translation.dao.SearchTranslationDao_Impl;

import app.shared.state.global.runtime.holder.AppState;

import com.ixtetor.example.document.cameratranslation.activities.SimpleTranslate;
import com.ixtetor.example.document.cameratranslation.database.SearchTranslationDb;

// Clears the search translations, refreshes SimpleTranslate and closes the dialog.
public final class SearchClearListener implements DialogInterface.OnClickListener {

    public SearchClearListener(SimpleTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The database comes from the static AppState.searchDb, not from the activity. When it or its DAO is
        // null, nothing is deleted.
        SearchTranslationDb db = AppState.searchDb;
        if (db != null) {
            SearchTranslationDao dao = db.getSearchDao();
            if (dao != null) {
                // Runs the DAO's shared delete statement inside a transaction.
                SearchTranslationDao_Impl daoImpl = (SearchTranslationDao_Impl) dao;
                // The statement is acquired before beginTransaction. On failure the transaction ends, the statement is
                // handed back, and the exception is rethrown.
                androidx.sqlite.db.SupportSQLiteStatement statement = daoImpl.__preparedStmtOfDeleteAllNotes.acquire();
                daoImpl.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    daoImpl.__db.setTransactionSuccessful();
                } catch (Throwable t) {
                    daoImpl.__db.endTransaction();
                    daoImpl.__preparedStmtOfDeleteAllNotes.release(statement);
                    throw t;
                }
                daoImpl.__db.endTransaction();
                // release frees the lock only when the acquired statement is the shared one it holds.
                daoImpl.__preparedStmtOfDeleteAllNotes.release(statement);
            }
        }
        // The refresh and AppState.showToast run whether or not anything was deleted.
        SimpleTranslate.refreshHistory(activity);
        AppState.showToast(activity, "del");
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        } else {
            // A null dialog ends the click with an exception after the refresh and AppState.showToast have run.
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }

    public final SimpleTranslate activity;
}
