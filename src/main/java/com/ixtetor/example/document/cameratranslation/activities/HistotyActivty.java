/*
 * Shows the stored translations as a vertical list that follows the database through a live query.
 * onCreate sets the layout, takes the shared TranslationDb and a new AdMobManager, then calls
 * loadHistory, which builds the adapter, makes this activity its listener and observes the query.
 * Each emitted list either fills the adapter and shows the clear button, or shows the empty label
 * and hides the banner containers; for non-premium users a native ad is loaded into the container
 * that fits the case. Adapter callbacks open a translation result, delete a row by id or write the
 * favorite flag back. Every view lookup goes through one HashMap cache.
 */
package com.ixtetor.example.document.cameratranslation.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.ui.adapters.HistoryAdapter;
import app.ads.AdMobManager;
import app.ads.AdSlot;
import app.translator.camera.document.core.callbacks.HistoryInterface;
import app.camera.HistoryClearListener;
import app.camera.HistoryEmptyAdLoadListener;
import app.camera.HistoryBannerAdLoadListener;
import app.image.LanguagePrefs;
import app.translation.dao.TranslationDao;
import app.translation.dao.TranslationDao_Impl;
import app.translation.dao.TranslationLiveData;
import app.translation.entity.TranslationEntity;

import app.shared.state.global.runtime.holder.AppState;

import com.ixtetor.example.document.cameratranslation.database.TranslationDb;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.room.RoomSQLiteQuery;

import java.util.HashMap;
import java.util.List;

import realtime.Fastmover.cameratranslator.R;

public final class HistotyActivty extends AppCompatActivity implements HistoryInterface, View.OnClickListener {
    /**
     * Assigned in onCreate before loadHistory; the observer uses it without a null check.
     */
    public AdMobManager admobAdsManager;
    public HistoryAdapter historyAdapter;
    /**
     * Comes from TranslationDb.getInstance; when it is null, loadHistory observes nothing and the
     * delete and favorite callbacks do nothing.
     */
    public TranslationDb database;

    /**
     * Maps a view id to the view found for it; filled lazily by findCachedView, with boxed int
     * keys.
     */
    public HashMap viewCache;

    public final void loadHistory() {
        // Stays null when the database or DAO is missing; the adapter is still attached but is
        // never filled and no ad loads.
        LiveData translationItems = null;
        TranslationDb db = this.database;
        if (db != null) {
            TranslationDao dao = db.getTranslationDao();
            if (dao != null) {
                // Live query over every stored translation
                TranslationDao_Impl daoImpl = (TranslationDao_Impl) dao;
                // Query with zero bind arguments, wrapped in TranslationLiveData and run on the
                // query executor of the database the DAO holds.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from TranslationTable", 0);
                translationItems = new TranslationLiveData(daoImpl, daoImpl.__db.getQueryExecutor(), query).getLiveData();
            }
        }
        historyAdapter = new HistoryAdapter();
        RecyclerView historyList = (RecyclerView)findCachedView(ViewIds.rv_history_histroy);
        historyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // findCachedView hands back the same cached RecyclerView as the line above.
        historyList = (RecyclerView)findCachedView(ViewIds.rv_history_histroy);
        historyList.setAdapter(historyAdapter);
        HistoryAdapter listAdapter = this.historyAdapter;
        if (listAdapter != null) {
            // Routes item click, delete and favorite events from the list back to this activity's
            // HistoryInterface methods.
            listAdapter.listener = this;
        }
        if (translationItems != null) {
            // LiveData ties the observer to this activity's lifecycle: values arrive only while it
            // is started, and it is removed on destroy. Each value is the whole table as a list.
            translationItems.observe(this, new Observer() {
                @Override
                public void onChanged(Object value) {
                    List historyItems = (List) value;
                    // Example: three rows give a hidden empty label, a visible clear button, and
                    // an adapter whose list is replaced by those three items and redrawn.
                    if (historyItems.size() > 0) {
                        View emptyLabel = HistotyActivty.this.findCachedView(ViewIds.tv_no_histroy);
                        emptyLabel.setVisibility(View.GONE);
                        View clearButton = HistotyActivty.this.findCachedView(ViewIds.tv_clear_toolbar);
                        clearButton.setVisibility(View.VISIBLE);
                        HistoryAdapter adapter = HistotyActivty.this.historyAdapter;
                        if (adapter != null) {
                            adapter.items = historyItems;
                            adapter.notifyDataSetChanged();
                        }
                        Context context = HistotyActivty.this;
                        // The premium flag defaults to false, so the ad is loaded unless the flag
                        // has been stored as true; this runs again on every non-empty emission.
                        if (!LanguagePrefs.getInstance(context).preferences.getBoolean("is_premium", false)) {
                            HistotyActivty activity = HistotyActivty.this;
                            AdMobManager adManager = activity.admobAdsManager;
                            FrameLayout bannerContainer = (FrameLayout) activity.findCachedView(ViewIds.admob_layout_native_banner_histroy);
                            adManager.loadNativeAd(bannerContainer, R.layout.splash_ad_unified, true, AdSlot.NATIVE_BANNER_AT_HISTORY_AM);
                            // Replaces whatever listener the shared ad manager held before.
                            activity.admobAdsManager.adLoadListener = new HistoryBannerAdLoadListener();
                        }
                    } else {
                        // Empty list: shows the label, hides the clear button and all three banner
                        // containers, then loads a full native ad into the separate no-history
                        // container.
                        View emptyLabel = HistotyActivty.this.findCachedView(ViewIds.tv_no_histroy);
                        emptyLabel.setVisibility(View.VISIBLE);
                        View clearButton = HistotyActivty.this.findCachedView(ViewIds.tv_clear_toolbar);
                        clearButton.setVisibility(View.GONE);
                        View admobBanner = HistotyActivty.this.findCachedView(ViewIds.admob_layout_native_banner_histroy);
                        admobBanner.setVisibility(View.GONE);
                        View admobBanner2 = HistotyActivty.this.findCachedView(ViewIds.admob_layout_native_banner_histroy2);
                        admobBanner2.setVisibility(View.GONE);
                        View facebookBanner = HistotyActivty.this.findCachedView(ViewIds.native_ad_banner_container2_hi);
                        facebookBanner.setVisibility(View.GONE);
                        Context context2 = HistotyActivty.this;
                        if (!LanguagePrefs.getInstance(context2).preferences.getBoolean("is_premium", false)) {
                            HistotyActivty activity = HistotyActivty.this;
                            AdMobManager adManager = activity.admobAdsManager;
                            FrameLayout nativeAdContainer = (FrameLayout) activity.findCachedView(ViewIds.admob_layout_native_histroy);
                            adManager.loadNativeAd(nativeAdContainer, R.layout.splash_native_admob, true, AdSlot.NATIVE_AT_NO_HISTORY_AM);
                            activity.admobAdsManager.adLoadListener = new HistoryEmptyAdLoadListener();
                        }
                    }

                }
            });
        }
    }

    @Override
    public void onItemClick(TranslationEntity translationItem) {
        // A null item or any null field throws NullPointerException before AppState.openTranslateResult runs.
        String inputText = translationItem != null ? translationItem.inputStr : null;
        String translatedText = translationItem != null ? translationItem.outputStr : null;
        String fromLanguage = translationItem != null ? translationItem.inputLanguage : null;
        String toLanguage = translationItem != null ? translationItem.outputLanguage : null;
        // Called through the adapter listener set in loadHistory.
        if (fromLanguage == null || toLanguage == null || inputText == null || translatedText == null) {
            throw new NullPointerException();
        }
        // The last argument names this screen as the source of the result.
        AppState.openTranslateResult(this, inputText, translatedText, fromLanguage, toLanguage, "history");
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            // The back arrow and the system back button both go through AppState.confirmExit.
            if (view.getId() == R.id.iv_arrow_back) {
                AppState.confirmExit(this);
            } else if (view.getId() == R.id.tv_clear_toolbar) {
                // Only the positive button runs HistoryClearListener, which is given this
                // activity; the negative button has no listener and just closes the dialog.
                new AlertDialog.Builder(this).setTitle("Clear History").setMessage("Are you sure you want to Clear all history?").setPositiveButton(android.R.string.yes, new HistoryClearListener(this)).setNegativeButton(android.R.string.no, null).show();
            }
        }
    }

    /**
     * The first lookup of an id runs findViewById and stores the result; a null result is stored
     * too, and since get then returns null the lookup repeats on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDeleteItem(TranslationEntity translationItem) {
        TranslationDb db = this.database;
        if (db != null) {
            TranslationDao dao = db.getTranslationDao();
            if (dao != null) {
                // A null item throws here; nothing is deleted when the database or DAO is null.
                int id = translationItem.id;
                ((TranslationDao_Impl) dao).deleteById(id);
            }
        }
    }

    @Override
    public void onFavoriteToggled(TranslationEntity translationItem) {
        TranslationDb db = this.database;
        if (db != null) {
            TranslationDao dao = db.getTranslationDao();
            if (dao != null) {
                // The current flag is written as it stands; this method does not flip it, so the
                // entity must already hold the new value.
                boolean fav = translationItem.isfav;
                int id = translationItem.id;
                ((TranslationDao_Impl) dao).updateIsFav(fav, id);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same path as the toolbar back arrow in onClick.
        AppState.confirmExit(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_histoty_activty);
        // Both the database and the ad manager must be set before loadHistory, which reads them.
        database = TranslationDb.getInstance(this);
        admobAdsManager = new AdMobManager(this);
        TextView titleView = (TextView) findCachedView(ViewIds.tv_title_toolbar);
        titleView.setText(getResources().getString(R.string.nav_history));
        loadHistory();
    }
}
