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
    public void onClick(DialogInterface dialogInterface, int i) {
        TranslationDb db = activity.database;
        if (db != null) {
            TranslationDao dao = db.getTranslationDao();
            if (dao != null) {
                // Runs the DAO's shared delete statement inside a transaction.
                TranslationDao_Impl daoImpl = (TranslationDao_Impl) dao;
                // The statement is acquired before c() and, on failure, handed back through
                // c(statement) only after g() has run and before the rethrow.
                f.x.a.f.e_2 statement = daoImpl.deleteAllStatement.a();
                daoImpl.database.c();
                try {
                    statement.a();
                    daoImpl.database.l();
                } catch (Throwable t) {
                    daoImpl.database.g();
                    daoImpl.deleteAllStatement.c(statement);
                    throw t;
                }
                // g() runs on both the success and the failure path, so each c() is matched by
                // exactly one g().
                daoImpl.database.g();
                f.v.j shared = daoImpl.deleteAllStatement;
                // a_4 is reset only when the acquired statement is the shared one held in c.
                if (statement == shared.c) {
                    shared.a_4.set(false);
                }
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
            g.k.b.d_2.j();
            throw null;
        }
    }

    public final HistotyActivty activity;
}
