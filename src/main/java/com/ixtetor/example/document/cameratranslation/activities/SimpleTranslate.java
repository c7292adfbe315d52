/*
 * Runs a translation screen where the user types or speaks a phrase, sends it for translation
 * between a source and a target language, and browses past translations kept in a Room database.
 * The chosen languages live in AppState fields and are mirrored to LanguagePrefs under lang_from_*
 * and lang_to_* keys. onResume reloads those keys, while the language picker result and the swap
 * button write them back. A query goes through translate(), which records it as
 * AppState.currentQuery and starts a TranslateTask; translateText later pairs that query with a
 * translated string and opens the result screen. setupHistory binds a fresh adapter to a LiveData
 * query over every saved row, and saveHistory inserts rows inside a transaction.
 */
package com.ixtetor.example.document.cameratranslation.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.state.global.runtime.holder.AppState;
import app.core.ViewIds;
import app.ads.AdMobManager;
import app.ads.AdSlot;
import app.ads.FacebookAdManager;
import app.camera.SearchClearListener;
import app.camera.ShowKeyboardRunnable;
import app.camera.TranslateResultHandler;
import app.translation.dao.SearchTranslationDao;
import app.translation.dao.SearchTranslationDao_Impl;
import app.translation.dao.SearchTranslationLiveData;
import app.translation.entity.HistoryEntity;
import app.translator.camera.core.base.history.HistoryClickListener;
import app.image.LanguagePrefs;
import app.translate.TranslateTask;
import app.ui.screens.history.list.recycler.adapter.rows.items.bind.HistoryAdapter;

import com.ixtetor.example.document.cameratranslation.database.SearchTranslationDb;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import realtime.Fastmover.cameratranslator.R;

/**
 * One instance serves as the click listener for its views, the history adapter's item listener and
 * the interstitial listener for both ad managers, so all of those callbacks land on this activity.
 */
public final class SimpleTranslate extends AppCompatActivity implements View.OnClickListener, HistoryClickListener, AdMobManager.InterstitialListener, FacebookAdManager.InterstitialEventListener {

    /**
     * Maps a boxed view id to its View and is filled lazily by findCachedView. It stays null until
     * the first lookup.
     */
    public HashMap viewCache;

    // --- Entry Point & Activity Lifecycle ---
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called here, so whether the screen closes is left entirely
        // to AppState.confirmExit.
        AppState.confirmExit(this);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Each resume rebuilds the adapter and the history query, so the list picks up rows
        // written while another screen was in front.
        setupHistory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_translate);

        // Must be set before onResume runs, because onResume reads every language field through
        // AppState.langPrefs and yields nulls if it is missing.
        AppState.langPrefs = LanguagePrefs.getInstance(this);

        // The database is built only once per process, and later creations of this activity reuse
        // the static instance. With destructive migration, a schema version change drops the
        // stored history. Main-thread queries let saveHistory insert synchronously on the UI
        // thread.
        if (SearchTranslationDb.instance == null) {
            RoomDatabase.Builder<SearchTranslationDb> builder = Room.databaseBuilder(this, SearchTranslationDb.class, "mySearchTranslationTable");
            builder.fallbackToDestructiveMigration();
            builder.allowMainThreadQueries();
            SearchTranslationDb.instance = (SearchTranslationDb) builder.build();
        }
        // Published to AppState so that setupHistory and saveHistory can reach it. It has to be
        // set before the setupHistory call below, otherwise no history observer is attached.
        AppState.searchDb = SearchTranslationDb.instance;

        setupHistory();

        // Both ad managers are replaced on every onCreate, even for premium users.
        AppState.adMobManager = new AdMobManager(this);
        AppState.facebookAdsManager = new FacebookAdManager(this);

        AppCompatActivity simpleTranslate = this;
        // A missing is_premium key reads as false, so the interstitial is set up unless the flag
        // was stored as true.
        if (!LanguagePrefs.getInstance(simpleTranslate).preferences.getBoolean("is_premium", false)) {
            AdMobManager adMobManager = AppState.adMobManager;
            if (adMobManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("admobAdsManager");
                throw null;
            }
            // The listener and slot are set before createInterstitialAd runs, so the close and
            // dismiss events of that ad reach this activity.
            adMobManager.interstitialListener = this;
            adMobManager.adSlot = AdSlot.INTER_AT_TYPING_TRANSLATION_AM;
            adMobManager.interstitialAd = adMobManager.createInterstitialAd();
        }
        // The "mic" extra picks the start mode. A value containing "micc" (case-sensitive) opens
        // speech input at once with request code 100. Any other non-null value focuses the text
        // field and shows the keyboard. A missing key does nothing, and launching with no extras
        // at all throws NullPointerException.
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            AppState.inputSource = extras.getString("mic");
            if (AppState.inputSource != null) {
                if (kotlin.text.StringsKt.contains(AppState.inputSource, "micc", false)) {
                    startVoiceInput(100);
                } else {
                    EditText editText = (EditText) findCachedView(ViewIds.enter_ed);
                    Intrinsics.checkNotNullExpressionValue(editText, "enter_ed");
                    editText.requestFocus();
                    // The keyboard request is posted 200 ms later instead of running straight
                    // after requestFocus.
                    editText.postDelayed(new ShowKeyboardRunnable(this, editText), 200L);
                }
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        ((LinearLayout) findCachedView(ViewIds.ly_mic_main)).setOnClickListener(this);
        ((TextView) findCachedView(ViewIds.tv_clear_history)).setOnClickListener(this);
        ((LinearLayout) findCachedView(ViewIds.ly_errow_main)).setOnClickListener(this);
        ((RelativeLayout) findCachedView(ViewIds.layout_main_src_lang)).setOnClickListener(this);
        ((RelativeLayout) findCachedView(ViewIds.layout_main_tar_lang)).setOnClickListener(this);
        ((ImageView) findCachedView(ViewIds.iv_switch_lang_main)).setOnClickListener(this);

        ((EditText) findCachedView(ViewIds.enter_ed)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action is consumed. Other actions return false, so the
                // default editor handling still runs. Empty text shows a toast and translates
                // nothing, but whitespace-only text passes the length check. This path leaves
                // AppState.inputSource unchanged.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    EditText editText = (EditText) SimpleTranslate.this.findCachedView(ViewIds.enter_ed);
                    Intrinsics.checkNotNullExpressionValue(editText, "enter_ed");
                    Editable text = editText.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "enter_ed.text");
                    if (text.length() == 0) {
                        AppState.showToast(SimpleTranslate.this, "Please enter text");
                    } else {
                        EditText input = (EditText) SimpleTranslate.this.findCachedView(ViewIds.enter_ed);
                        Intrinsics.checkNotNullExpressionValue(input, "enter_ed");
                        SimpleTranslate.this.translate(input.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        ((EditText) findCachedView(ViewIds.enter_ed)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A null Editable is treated like non-empty text. With text present, the send
                // arrow and clear cross show and the mic hides; empty text reverses this.
                if (editable == null || editable.length() != 0) {
                    LinearLayout micButton = (LinearLayout) SimpleTranslate.this.findCachedView(ViewIds.ly_mic_main);
                    Intrinsics.checkNotNullExpressionValue(micButton, "ly_mic_main");
                    micButton.setVisibility(View.GONE);
                    LinearLayout sendArrow = (LinearLayout) SimpleTranslate.this.findCachedView(ViewIds.ly_errow_main);
                    Intrinsics.checkNotNullExpressionValue(sendArrow, "ly_errow_main");
                    sendArrow.setVisibility(View.VISIBLE);
                    LinearLayout clearCross = (LinearLayout) SimpleTranslate.this.findCachedView(ViewIds.ly_cross_main);
                    Intrinsics.checkNotNullExpressionValue(clearCross, "ly_cross_main");
                    clearCross.setVisibility(View.VISIBLE);
                    return;
                }
                LinearLayout micButton = (LinearLayout) SimpleTranslate.this.findCachedView(ViewIds.ly_mic_main);
                Intrinsics.checkNotNullExpressionValue(micButton, "ly_mic_main");
                micButton.setVisibility(View.VISIBLE);
                LinearLayout sendArrow = (LinearLayout) SimpleTranslate.this.findCachedView(ViewIds.ly_errow_main);
                Intrinsics.checkNotNullExpressionValue(sendArrow, "ly_errow_main");
                sendArrow.setVisibility(View.GONE);
                LinearLayout clearCross = (LinearLayout) SimpleTranslate.this.findCachedView(ViewIds.ly_cross_main);
                Intrinsics.checkNotNullExpressionValue(clearCross, "ly_cross_main");
                clearCross.setVisibility(View.GONE);
            }

            // Required by TextWatcher. Visibility is decided only in afterTextChanged.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }


    /**
     * Missing preference keys yield empty strings, and a null langPrefs sets all eight fields to
     * null. onActivityResult runs before this method, and the picker branch writes to the
     * preferences first, so a newly picked language survives this reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        LanguagePrefs prefs = AppState.langPrefs;
        AppState.sourceLangName = prefs != null ? prefs.preferences.getString("lang_from_name", "") : null;
        prefs = AppState.langPrefs;
        AppState.sourceLangCode = prefs != null ? prefs.preferences.getString("lang_from_code", "") : null;
        prefs = AppState.langPrefs;
        AppState.sourceLangSupport = prefs != null ? prefs.preferences.getString("lang_from_support", "") : null;
        prefs = AppState.langPrefs;
        AppState.sourceLangMeaning = prefs != null ? prefs.preferences.getString("lang_from_meaning", "") : null;
        prefs = AppState.langPrefs;
        AppState.targetLangName = prefs != null ? prefs.preferences.getString("lang_to_name", "") : null;
        prefs = AppState.langPrefs;
        AppState.targetLangCode = prefs != null ? prefs.preferences.getString("lang_to_code", "") : null;
        prefs = AppState.langPrefs;
        AppState.targetLangSupport = prefs != null ? prefs.preferences.getString("lang_to_support", "") : null;
        prefs = AppState.langPrefs;
        AppState.targetLangMeaning = prefs != null ? prefs.preferences.getString("lang_to_meaning", "") : null;
        TextView sourceLangLabel = (TextView) findCachedView(ViewIds.tv_src_lang_simpe);
        Intrinsics.checkNotNullExpressionValue(sourceLangLabel, "tv_src_lang_simpe");
        sourceLangLabel.setText(AppState.sourceLangName);
        TextView targetLangLabel = (TextView) findCachedView(ViewIds.tv_tar_lang_simpe);
        Intrinsics.checkNotNullExpressionValue(targetLangLabel, "tv_tar_lang_simpe");
        targetLangLabel.setText(AppState.targetLangName);
    }

    /**
     * Request code 1 carries a language-picker result and 100 carries speech recognition. Any
     * other code, or any cancelled result, does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a code-100 result that was not cancelled reaches the speech branch
        // below. Everything else, including cancelled voice input, lands here.
        if (requestCode != 100 || resultCode == RESULT_CANCELED) {
            // A successful picker result with a null intent throws NullPointerException before any
            // field changes.
            if (requestCode == 1 && resultCode != RESULT_CANCELED) {
                if (intent == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String from = intent.getStringExtra("from");
                String langName = intent.getStringExtra("lang_name");
                String langCode = intent.getStringExtra("lang_code");
                String supportLangCode = intent.getStringExtra("support_lang_code");
                String langMeaning = intent.getStringExtra("lang_meaning");
                LanguagePrefs prefs;
                String lastKey;
                String lastValue;
                // Only a "from" equal to "src_lang" updates the source side. Any other value,
                // including "tar_lang" or null, replaces the target. For example, picking French
                // for "tar_lang" sets the four target fields, relabels the target text view and
                // saves the four lang_to_* keys.
                if (Intrinsics.areEqual(from, "src_lang")) {
                    AppState.sourceLangName = langName;
                    AppState.sourceLangCode = langCode;
                    AppState.sourceLangSupport = supportLangCode;
                    AppState.sourceLangMeaning = langMeaning;
                    TextView sourceLangLabel = (TextView) findCachedView(ViewIds.tv_src_lang_simpe);
                    Intrinsics.checkNotNullExpressionValue(sourceLangLabel, "tv_src_lang_simpe");
                    sourceLangLabel.setText(AppState.sourceLangName);
                    prefs = AppState.langPrefs;
                    if (prefs != null) {
                        prefs.putString("lang_from_name", AppState.sourceLangName);
                    }
                    prefs = AppState.langPrefs;
                    if (prefs != null) {
                        prefs.putString("lang_from_code", AppState.sourceLangCode);
                    }
                    prefs = AppState.langPrefs;
                    if (prefs != null) {
                        prefs.putString("lang_from_meaning", AppState.sourceLangMeaning);
                    }
                    prefs = AppState.langPrefs;
                    // If langPrefs is null, the method returns before the shared write below, so
                    // the last key is skipped. The source side saves support last and the target
                    // side saves meaning last.
                    if (prefs == null) {
                        return;
                    }
                    lastKey = "lang_from_support";
                    lastValue = AppState.sourceLangSupport;
                } else {
                    AppState.targetLangName = langName;
                    AppState.targetLangCode = langCode;
                    AppState.targetLangSupport = supportLangCode;
                    AppState.targetLangMeaning = langMeaning;
                    TextView targetLangLabel = (TextView) findCachedView(ViewIds.tv_tar_lang_simpe);
                    Intrinsics.checkNotNullExpressionValue(targetLangLabel, "tv_tar_lang_simpe");
                    targetLangLabel.setText(AppState.targetLangName);
                    prefs = AppState.langPrefs;
                    if (prefs != null) {
                        prefs.putString("lang_to_name", AppState.targetLangName);
                    }
                    prefs = AppState.langPrefs;
                    if (prefs != null) {
                        prefs.putString("lang_to_code", AppState.targetLangCode);
                    }
                    prefs = AppState.langPrefs;
                    if (prefs != null) {
                        prefs.putString("lang_to_support", AppState.targetLangSupport);
                    }
                    prefs = AppState.langPrefs;
                    if (prefs == null) {
                        return;
                    }
                    lastKey = "lang_to_meaning";
                    lastValue = AppState.targetLangMeaning;
                }
                prefs.putString(lastKey, lastValue);
                return;
            }
            return;
        }
        // Only the first recognised phrase is translated.
        if (requestCode == 100 && resultCode == RESULT_OK && intent != null) {
            // The full result list is kept in AppState.speechResults. An empty list makes get(0)
            // throw, and the catch only prints it, so no translation starts.
            ArrayList<String> results = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            AppState.speechResults = results;
            if (results != null) {
                try {
                    translate(results.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    // --- View Interactions ---
    @Override
    public void onClick(View view) {
        // A null view is ignored. Branches that return are complete, and the two picker branches
        // break so they can open the picker below the switch.
        if (view != null) {
            String pickerSide = null;
            switch (view.getId()) {
                // Swaps all four source fields with all four target fields through temporaries,
                // relabels both views and rewrites all eight preference keys. For example,
                // English→French becomes French→English. A swap does not touch a translation that
                // is already running.
                case R.id.iv_switch_lang_main:
                    String tmpLangName = AppState.sourceLangName;
                    String tmpLangCode = AppState.sourceLangCode;
                    String tmpLangSupport = AppState.sourceLangSupport;
                    String tmpLangMeaning = AppState.sourceLangMeaning;
                    String tmpTarLangName = AppState.targetLangName;
                    String tmpTarLangCode = AppState.targetLangCode;
                    String tmpTarLangSupport = AppState.targetLangSupport;
                    String tmpTarLangMeaning = AppState.targetLangMeaning;

                    AppState.sourceLangName = tmpTarLangName;
                    AppState.sourceLangCode = tmpTarLangCode;
                    AppState.sourceLangSupport = tmpTarLangSupport;
                    AppState.sourceLangMeaning = tmpTarLangMeaning;

                    AppState.targetLangName=tmpLangName;
                    AppState.targetLangCode=tmpLangCode;
                    AppState.targetLangSupport=tmpLangSupport;
                    AppState.targetLangMeaning=tmpLangMeaning;

                    TextView sourceLangLabel = (TextView) findCachedView(ViewIds.tv_src_lang_simpe);
                    Intrinsics.checkNotNullExpressionValue(sourceLangLabel, "tv_src_lang_simpe");
                    sourceLangLabel.setText(AppState.sourceLangName);

                    TextView targetLangLabel = (TextView) findCachedView(ViewIds.tv_tar_lang_simpe);
                    Intrinsics.checkNotNullExpressionValue(targetLangLabel, "tv_tar_lang_simpe");
                    targetLangLabel.setText(AppState.targetLangName);

                    // langPrefs is read again before each write, and each write is skipped when it
                    // is null.
                    LanguagePrefs prefs = AppState.langPrefs;
                    if (prefs != null) {
                        prefs.putString("lang_from_name", AppState.sourceLangName);
                    }
                    prefs = AppState.langPrefs;
                    if (prefs != null) {
                        prefs.putString("lang_from_code", AppState.sourceLangCode);
                    }
                    prefs = AppState.langPrefs;
                    if (prefs != null) {
                        prefs.putString("lang_from_meaning", AppState.sourceLangMeaning);
                    }

                    prefs = AppState.langPrefs;
                    if (prefs != null) {
                        prefs.putString("lang_from_support", AppState.sourceLangSupport);
                    }

                    prefs = AppState.langPrefs;
                    if (prefs != null) {
                        prefs.putString("lang_to_name", AppState.targetLangName);
                    }
                    prefs = AppState.langPrefs;
                    if (prefs != null) {
                        prefs.putString("lang_to_code", AppState.targetLangCode);
                    }
                    prefs = AppState.langPrefs;
                    if (prefs != null) {
                        prefs.putString("lang_to_support", AppState.targetLangSupport);
                    }
                    prefs = AppState.langPrefs;
                    if (prefs != null) {
                        prefs.putString("lang_to_meaning", AppState.targetLangMeaning);
                    }
                    return;

                case R.id.ly_errow_main:
                    // Marks the query as coming from the send arrow. translateText later hands
                    // this value to the result screen. There is no emptiness check here; the text
                    // watcher only shows the arrow while the text is non-empty.
                    AppState.inputSource = "errow";
                    EditText queryInput = (EditText) findCachedView(ViewIds.enter_ed);
                    Intrinsics.checkNotNullExpressionValue(queryInput, "enter_ed");
                    translate(queryInput.getText().toString());
                    return;
                case R.id.ly_cross_main:
                    EditText inputToClear = (EditText) findCachedView(ViewIds.enter_ed);
                    Intrinsics.checkNotNullExpressionValue(inputToClear, "enter_ed");
                    // Clearing fires afterTextChanged with empty text, which hides the arrow and
                    // cross and shows the mic again.
                    inputToClear.getText().clear();
                    return;
                case R.id.ly_mic_main:
                    // Marks voice input, and request code 100 routes the recognizer result to the
                    // speech branch of onActivityResult.
                    AppState.inputSource = "micc";
                    startVoiceInput(100);
                    return;
                case R.id.tv_clear_history:
                    // The positive button hands the work to SearchClearListener with this
                    // activity. The negative button has no listener and only dismisses the dialog.
                    new AlertDialog.Builder(this).setTitle("Clear History").setMessage("Are you sure you want to Clear all history?").setPositiveButton(android.R.string.yes, new SearchClearListener(this)).setNegativeButton(android.R.string.no, null).show();
                    return;
                case R.id.layout_main_src_lang:
                    pickerSide = "src_lang";
                    break;
                case R.id.layout_main_tar_lang:
                    pickerSide = "tar_lang";
                    break;
                default:
                    return;
            }
            // Only the two language layouts reach this point. pickerSide tells the picker which side to
            // replace.
            AppState.openLangPicker(this, pickerSide);
        }

    }

    // --- History Item and Ad Callbacks ---
    @Override
    public void onHistoryItemClick(HistoryEntity item) {
        // A null item, or an item with any null field, throws NullPointerException before the
        // result screen opens. Otherwise the stored strings are shown again with "history" as the
        // source.
        String inputLanguage = item != null ? item.inputLanguage : null;
        String outputLanguage = item != null ? item.outputLanguage : null;
        String inputText = item != null ? item.inputStr : null;
        String outputText = item != null ? item.outputStr : null;
        AppState.inputSource = "history";
        if (inputText == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (outputText == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (inputLanguage == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (outputLanguage == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        AppState.openTranslateResult(this, inputText, outputText, inputLanguage, outputLanguage, "history");
    }

    @Override
    public void onAdDismissed() {
        // pendingQuery is passed as the translated text, while AppState.currentQuery supplies the
        // original. A null pendingQuery throws.
        String pendingQuery = AppState.pendingQuery;
        if (pendingQuery != null) {
            translateText(pendingQuery);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Ad events with no effect on this screen are left empty, because both listener interfaces
     * require them.
     */
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        // Same path as onAdDismissed, so either ad event shows the pending result.
        String pendingQuery = AppState.pendingQuery;
        if (pendingQuery != null) {
            translateText(pendingQuery);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    // --- Ad Callback Implementations ---
    @Override
    public void onAdClicked2() {
    }

    /**
     * Required by the ad listener interfaces and left empty.
     */
    @Override
    public void onLoggingImpression2() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdShown() {
    }

    // --- Helper Methods ---
    public final void setupHistory() {
        // Stays null when no database or DAO is available. In that case the list gets an empty
        // adapter and no observer.
        SearchTranslationDao searchDao;
        LiveData<List<HistoryEntity>> historyData = null;

        SearchTranslationDb searchDb = AppState.searchDb;
        if (searchDb != null && (searchDao = searchDb.getSearchDao()) != null) {
            // The cast assumes the DAO is the generated SearchTranslationDao_Impl, and a different
            // implementation would throw ClassCastException. The query selects every row with zero
            // bind arguments and runs on the database's query executor.
            SearchTranslationDao_Impl searchDaoImpl = (SearchTranslationDao_Impl) searchDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from SearchTranslationTable", 0);
            historyData = new SearchTranslationLiveData(searchDaoImpl, searchDaoImpl.__db.getQueryExecutor(), query).getLiveData();
        }
        // A new adapter replaces the shared one on each call. The observer reads
        // AppState.historyAdapter when data arrives, so rows go to whichever adapter is current at
        // that moment.
        AppState.historyAdapter = new HistoryAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rv_simple_histroy);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_simple_histroy");
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(ViewIds.rv_simple_histroy);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "rv_simple_histroy");
        recyclerView2.setAdapter(AppState.historyAdapter);
        HistoryAdapter historyAdapter = AppState.historyAdapter;
        if (historyAdapter != null) {
            // The adapter reports row taps back through onHistoryItemClick.
            Intrinsics.checkNotNullParameter(this, "historyInterface");
            historyAdapter.listener = this;
        }
        if (historyData != null) {
            historyData.observe(this, new Observer() {
                @Override
                public final void onChanged(Object value) {
                    List historyItems = (List) value;
                    // A non-empty list shows the clear-history link, gives the list to the adapter
                    // and refreshes every row. An empty list, for example after all rows are
                    // deleted, only hides the link and leaves the adapter's items as they were.
                    if (historyItems.size() > 0) {
                        View clearHistoryLink = SimpleTranslate.this.findCachedView(ViewIds.tv_clear_history);
                        Intrinsics.checkNotNullExpressionValue(clearHistoryLink, "tv_clear_history");
                        clearHistoryLink.setVisibility(View.VISIBLE);
                        HistoryAdapter adapter = AppState.historyAdapter;
                        if (adapter != null) {
                            Intrinsics.checkNotNullExpressionValue(historyItems, "it");
                            Intrinsics.checkNotNullParameter(historyItems, "historyItems");
                            adapter.items = historyItems;
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        return;

                    }
                    View clearHistoryLink = SimpleTranslate.this.findCachedView(ViewIds.tv_clear_history);
                    Intrinsics.checkNotNullExpressionValue(clearHistoryLink, "tv_clear_history");
                    clearHistoryLink.setVisibility(View.GONE);
                }
            });
        }


    }

    /**
     * The query is stored before the task starts because translateText later reads it as the
     * original text. The language codes are captured now, so a later swap does not change this
     * task. Each call replaces AppState.translateTask with a new task, which executes with no
     * arguments.
     */
    public final void translate(String query) {
        AppState.currentQuery = query;
        AppState.translateTask = new TranslateTask(new TranslateResultHandler(this, query), query, AppState.sourceLangCode, AppState.targetLangCode);
        AppState.translateTask.execute(new Void[0]);
    }

    @Override
    public void onAdError() {
    }

    /**
     * translatedText is the translated text. The original input, the language codes and the input source all
     * come from AppState. Any of those four being null throws before the result screen opens.
     */
    public final void translateText(String translatedText) {
        // For example, currentQuery "hola", codes "es" and "en" and inputSource "micc" open the
        // result screen with ("hola", translatedText, "es", "en", "micc").
        String sourceText = AppState.currentQuery;
        if (sourceText != null) {
            String sourceLangCode = AppState.sourceLangCode;
            if (sourceLangCode != null) {
                String targetLangCode = AppState.targetLangCode;
                if (targetLangCode != null) {
                    String inputSource = AppState.inputSource;
                    if (inputSource != null) {
                        AppState.openTranslateResult(this, sourceText, translatedText, sourceLangCode, targetLangCode, inputSource);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }


    /**
     * A null activity throws NullPointerException; the activity is not used otherwise. The row
     * takes the language codes current at save time. With no database or DAO, nothing is saved and
     * no error is raised.
     */
    public static final void saveHistory(SimpleTranslate activity, String inputText, String outputText) {
        if (activity == null) {
            throw null;
        }
        HistoryEntity historyEntity = new HistoryEntity(AppState.sourceLangCode, AppState.targetLangCode, inputText, outputText);
        SearchTranslationDao searchDao;
        SearchTranslationDb searchDb = AppState.searchDb;
        if (searchDb != null && (searchDao = searchDb.getSearchDao()) != null) {
            SearchTranslationDao_Impl searchDaoImpl = (SearchTranslationDao_Impl) searchDao;
            // Insert inside a database transaction
            searchDaoImpl.__db.beginTransaction();
            try {
                // Goes through the generated insertion adapter, so any conflict handling is
                // whatever that adapter defines.
                searchDaoImpl.__insertionAdapterOfHistoryEntity_1.insert(historyEntity);
                searchDaoImpl.__db.setTransactionSuccessful();
            } finally {
                // Runs whether or not the insert or setTransactionSuccessful throws.
                searchDaoImpl.__db.endTransaction();
            }
        }
    }

    /**
     * Static entry point that forwards a translated string into translateText on the given
     * activity.
     */
    public static final void runTranslation(SimpleTranslate activity, String translatedText) {
        activity.translateText(translatedText);
    }

    /**
     * Static entry point that rebuilds the history list, for example after rows change.
     */
    public static final void refreshHistory(SimpleTranslate activity) {
        activity.setupHistory();
    }

    /**
     * The cache lives for the activity instance and is never cleared. A lookup that returns null
     * is stored as null, and HashMap.get returns null for it again, so a missing view is looked up
     * again on every call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Replaces this activity's own intent with the recognizer intent, so any later getIntent()
     * returns it and the launch extras are no longer visible. onCreate reads "mic" before this can
     * happen. The caller's requestCode decides which branch of onActivityResult handles the
     * result.
     */
    public final void startVoiceInput(int requestCode) {
        setIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
        getIntent().putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        getIntent().putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        getIntent().putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {

            startActivityForResult(getIntent(), requestCode);


        } catch (ActivityNotFoundException unused) {
            // Devices without a speech recognizer get a short toast instead of a crash.
            Toast.makeText(getApplicationContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }
}
