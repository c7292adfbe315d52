package app.ui.screens.history.list.recycler.adapter.rows.items.bind;

/**
 * SimpleTranslate's name for the history list adapter (app.ui.adapters.HistoryAdapter), which
 * shows SearchTranslationTable rows as well.
 */
public class HistoryAdapter extends app.ui.adapters.HistoryAdapter {
}
