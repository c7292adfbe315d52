package app.camera;

import android.content.DialogInterface;

import app.translation.dao.SearchTranslationDao;
import app.translation.dao.SearchTranslationDao_Impl;

import b.c.b.a.i.n.k5;

import com.ixtetor.example.document.cameratranslation.activities.SimpleTranslate;
import com.ixtetor.example.document.cameratranslation.database.SearchTranslationDb;

// Clears the search translations, refreshes SimpleTranslate and closes the dialog.
public final class SearchClearListener implements DialogInterface.OnClickListener {

    public SearchClearListener(SimpleTranslate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The database comes from the static k5.n, not from the activity. When it or its DAO is
        // null, nothing is deleted.
        SearchTranslationDb db = k5.n;
        if (db != null) {
            SearchTranslationDao dao = db.getSearchDao();
            if (dao != null) {
                // Runs the DAO's shared delete statement inside a transaction.
                SearchTranslationDao_Impl daoImpl = (SearchTranslationDao_Impl) dao;
                // The statement is acquired before c(). On failure g() runs, the statement is
                // handed back, and the exception is rethrown.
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
                daoImpl.database.g();
                f.v.j shared = daoImpl.deleteAllStatement;
                // a_4 is reset only when the acquired statement is the shared one held in c.
                if (statement == shared.c) {
                    shared.a_4.set(false);
                }
            }
        }
        // The refresh and k5.h0 run whether or not anything was deleted.
        SimpleTranslate.refreshHistory(activity);
        k5.h0(activity, "del");
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        } else {
            // A null dialog ends the click with an exception after the refresh and k5.h0 have run.
            g.k.b.d_2.j();
            throw null;
        }
    }

    public final SimpleTranslate activity;
}
