package app.camera;

import android.content.DialogInterface;

import app.translation.dao.TranslationDao;
import app.translation.dao.TranslationDao_Impl;

import com.ixtetor.example.document.cameratranslation.activities.HistotyActivty;
import com.ixtetor.example.document.cameratranslation.database.TranslationDb;

// Clears the translation history, reloads the list and closes the dialog.
public final class HistoryClearListener implements DialogInterface.OnClickListener {

    public HistoryClearListener(HistotyActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        TranslationDb db = activity.database;
        if (db != null) {
            TranslationDao dao = db.getTranslationDao();
            if (dao != null) {
                // Runs the DAO's shared delete statement inside a transaction.
                TranslationDao_Impl daoImpl = (TranslationDao_Impl) dao;
                // The statement is acquired before beginTransaction and, on failure, handed back through
                // release only after endTransaction has run and before the rethrow.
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
                // endTransaction runs on both the success and the failure path, so each begin is matched by
                // exactly one end.
                daoImpl.__db.endTransaction();
                // release frees the lock only when the acquired statement is the shared one it holds.
                daoImpl.__preparedStmtOfDeleteAllNotes.release(statement);
            }
        }
        // The reload and dismiss run even when the database or DAO is null and nothing was
        // deleted.
        activity.loadHistory();
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        } else {
            // A null dialog ends the click with an exception after the list has already been
            // reloaded.
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }

    public final HistotyActivty activity;
}
