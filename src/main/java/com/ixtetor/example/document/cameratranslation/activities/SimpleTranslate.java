package com.ixtetor.example.document.cameratranslation.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
 * Screen for typed or spoken text translation with a history list. It keeps its state in AppState
 * fields rather than its own, so other screens read the same language pair, query and input
 * source.
 */
public final class SimpleTranslate extends AppCompatActivity implements View.OnClickListener, HistoryClickListener, AdMobManager.InterstitialListener, FacebookAdManager.InterstitialEventListener {

    /**
     * View cache keyed by boxed view id, filled lazily by findCachedView.
     */
    public HashMap _$_findViewCache;

    // --- Entry Point & Activity Lifecycle ---
    @Override
    public void onBackPressed() {
        // Back does not finish directly; AppState.confirmExit decides.
        AppState.confirmExit(this);
    }

    @Override
    public void onPostResume() {
        // Runs on every return to the screen, so history is rebuilt each time, not only in
        // onCreate.
        super.onPostResume();
        setupHistory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_translate);

        // Must run before onResume, which reads every language key through AppState.langPrefs.
        AppState.langPrefs = LanguagePrefs.getInstance(this);

        // The database is built only when no instance exists yet. Later launches reuse it, and
        // AppState.searchDb always ends up pointing at that shared instance.
        if (SearchTranslationDb.instance == null) {
            RoomDatabase.Builder<SearchTranslationDb> builder = Room.databaseBuilder(this, SearchTranslationDb.class, "mySearchTranslationTable");
            builder.fallbackToDestructiveMigration();
            builder.allowMainThreadQueries();
            SearchTranslationDb.instance = (SearchTranslationDb) builder.build();
        }
        AppState.searchDb = SearchTranslationDb.instance;

        setupHistory();

        AppState.adMobManager = new AdMobManager(this);
        AppState.facebookAdsManager = new FacebookAdManager(this);

        AppCompatActivity simpleTranslate = this;
        Intrinsics.checkNotNullParameter(simpleTranslate, "context");
        // Interstitial setup is skipped for premium users, so no ad callback should fire for them.
        if (!LanguagePrefs.getInstance(simpleTranslate).preferences.getBoolean("is_premium", false)) {
            AdMobManager adMobManager = AppState.adMobManager;
            if (adMobManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("admobAdsManager");
                throw null;
            }
            // The listener and slot are set before the ad is created.
            AdSlot adSlot = AdSlot.INTER_AT_TYPING_TRANSLATION_AM;
            adMobManager.interstitialListener = this;
            adMobManager.adSlot = adSlot;
            adMobManager.interstitialAd = adMobManager.createInterstitialAd();
        }
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle extras = intent.getExtras();
        // The activity must be started with an extras bundle, or onCreate throws. A missing "mic"
        // entry just means neither voice nor keyboard is opened.
        if (extras != null) {
            AppState.inputSource = extras.getString("mic");
            if (AppState.inputSource != null) {
                // A "micc" source starts voice input at once with request code 100. Any other
                // non-null source focuses the text field instead.
                if (kotlin.text.StringsKt.contains(AppState.inputSource, "micc", false)) {
                    startVoiceInput(100);
                } else {
                    EditText editText = (EditText) findCachedView(ViewIds.enter_ed);
                    Intrinsics.checkNotNullExpressionValue(editText, "enter_ed");
                    Intrinsics.checkNotNullParameter(editText, "ettext");
                    editText.requestFocus();
                    // The keyboard is shown 200 ms later, after requestFocus, rather than
                    // immediately.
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
                // 3 is the IME search action
                if (actionId == 3) {
                    EditText editText = (EditText) SimpleTranslate.this.findCachedView(ViewIds.enter_ed);
                    Intrinsics.checkNotNullExpressionValue(editText, "enter_ed");
                    Editable text = editText.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "enter_ed.text");
                    // Empty text only shows a toast. The search action is still consumed, so the
                    // keyboard gets no default handling.
                    if (text.length() == 0) {
                        AppState.showToast(SimpleTranslate.this, "Please enter text");
                    } else {
                        SimpleTranslate simpleTranslate2 = SimpleTranslate.this;
                        EditText editText3 = (EditText) simpleTranslate2.findCachedView(ViewIds.enter_ed);
                        Intrinsics.checkNotNullExpressionValue(editText3, "enter_ed");
                        simpleTranslate2.translate(editText3.getText().toString());
                    }
                    return true;
                }
                // Other IME actions fall through to the default behaviour.
                return false;
            }
        });
        ((EditText) findCachedView(ViewIds.enter_ed)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A null Editable is treated like non-empty text. With text present, the send
                // arrow and clear cross show and the mic hides; empty text reverses this. 8 is
                // GONE and 0 is VISIBLE.
                if (editable == null || editable.length() != 0) {
                    LinearLayout linearLayout = (LinearLayout) SimpleTranslate.this.findCachedView(ViewIds.ly_mic_main);
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "ly_mic_main");
                    linearLayout.setVisibility(8);
                    LinearLayout linearLayout2 = (LinearLayout) SimpleTranslate.this.findCachedView(ViewIds.ly_errow_main);
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "ly_errow_main");
                    linearLayout2.setVisibility(0);
                    LinearLayout linearLayout3 = (LinearLayout) SimpleTranslate.this.findCachedView(ViewIds.ly_cross_main);
                    Intrinsics.checkNotNullExpressionValue(linearLayout3, "ly_cross_main");
                    linearLayout3.setVisibility(0);
                    return;
                }
                LinearLayout linearLayout4 = (LinearLayout) SimpleTranslate.this.findCachedView(ViewIds.ly_mic_main);
                Intrinsics.checkNotNullExpressionValue(linearLayout4, "ly_mic_main");
                linearLayout4.setVisibility(0);
                LinearLayout linearLayout5 = (LinearLayout) SimpleTranslate.this.findCachedView(ViewIds.ly_errow_main);
                Intrinsics.checkNotNullExpressionValue(linearLayout5, "ly_errow_main");
                linearLayout5.setVisibility(8);
                LinearLayout linearLayout6 = (LinearLayout) SimpleTranslate.this.findCachedView(ViewIds.ly_cross_main);
                Intrinsics.checkNotNullExpressionValue(linearLayout6, "ly_cross_main");
                linearLayout6.setVisibility(8);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        LanguagePrefs languagePrefs = AppState.langPrefs;
        // Each language field falls back to "" when the key is unset, and to null only when
        // langPrefs is null.
        AppState.sourceLangName = languagePrefs != null ? languagePrefs.preferences.getString("lang_from_name", "") : null;
        LanguagePrefs languagePrefs2 = AppState.langPrefs;
        AppState.sourceLangCode = languagePrefs2 != null ? languagePrefs2.preferences.getString("lang_from_code", "") : null;
        LanguagePrefs languagePrefs3 = AppState.langPrefs;
        AppState.sourceLangSupport = languagePrefs3 != null ? languagePrefs3.preferences.getString("lang_from_support", "") : null;
        LanguagePrefs languagePrefs4 = AppState.langPrefs;
        AppState.sourceLangMeaning = languagePrefs4 != null ? languagePrefs4.preferences.getString("lang_from_meaning", "") : null;
        LanguagePrefs languagePrefs5 = AppState.langPrefs;
        AppState.targetLangName = languagePrefs5 != null ? languagePrefs5.preferences.getString("lang_to_name", "") : null;
        LanguagePrefs languagePrefs6 = AppState.langPrefs;
        AppState.targetLangCode = languagePrefs6 != null ? languagePrefs6.preferences.getString("lang_to_code", "") : null;
        LanguagePrefs languagePrefs7 = AppState.langPrefs;
        AppState.targetLangSupport = languagePrefs7 != null ? languagePrefs7.preferences.getString("lang_to_support", "") : null;
        LanguagePrefs languagePrefs8 = AppState.langPrefs;
        AppState.targetLangMeaning = languagePrefs8 != null ? languagePrefs8.preferences.getString("lang_to_meaning", "") : null;
        // Labels are refreshed on every resume so they match what another screen may have saved.
        TextView textView = (TextView) findCachedView(ViewIds.tv_src_lang_simpe);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_src_lang_simpe");
        textView.setText(AppState.sourceLangName);
        TextView textView2 = (TextView) findCachedView(ViewIds.tv_tar_lang_simpe);
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_tar_lang_simpe");
        textView2.setText(AppState.targetLangName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a code-100 result that was not cancelled (resultCode 0) reaches the speech branch
        // below. Everything else, including cancelled voice input, lands here.
        if (requestCode != 100 || resultCode == 0) {
            // Code 1 carries a language choice. It must come with an Intent, or this throws.
            if (requestCode == 1 && resultCode != 0) {
                if (intent == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String stringExtra = intent.getStringExtra("from");
                String stringExtra2 = intent.getStringExtra("lang_name");
                String stringExtra3 = intent.getStringExtra("lang_code");
                String stringExtra4 = intent.getStringExtra("support_lang_code");
                String stringExtra5 = intent.getStringExtra("lang_meaning");
                LanguagePrefs languagePrefs;
                String str;
                String str2;
                // Only "src_lang" updates the source side. Any other value, including a missing
                // "from", overwrites the target side.
                if (Intrinsics.areEqual(stringExtra, "src_lang")) {
                    AppState.sourceLangName = stringExtra2;
                    AppState.sourceLangCode = stringExtra3;
                    AppState.sourceLangSupport = stringExtra4;
                    AppState.sourceLangMeaning = stringExtra5;
                    TextView textView = (TextView) findCachedView(ViewIds.tv_src_lang_simpe);
                    Intrinsics.checkNotNullExpressionValue(textView, "tv_src_lang_simpe");
                    textView.setText(AppState.sourceLangName);
                    LanguagePrefs languagePrefs2 = AppState.langPrefs;
                    if (languagePrefs2 != null) {
                        languagePrefs2.putString("lang_from_name", AppState.sourceLangName);
                    }
                    LanguagePrefs languagePrefs3 = AppState.langPrefs;
                    if (languagePrefs3 != null) {
                        languagePrefs3.putString("lang_from_code", AppState.sourceLangCode);
                    }
                    LanguagePrefs languagePrefs4 = AppState.langPrefs;
                    if (languagePrefs4 != null) {
                        languagePrefs4.putString("lang_from_meaning", AppState.sourceLangMeaning);
                    }
                    languagePrefs = AppState.langPrefs;
                    if (languagePrefs == null) {
                        return;
                    }
                    // The source branch saves its support code last, and the target branch saves
                    // its meaning last. Both go through the shared put below, so all four keys get
                    // written either way.
                    str = "lang_from_support";
                    str2 = AppState.sourceLangSupport;
                } else {
                    AppState.targetLangName = stringExtra2;
                    AppState.targetLangCode = stringExtra3;
                    AppState.targetLangSupport = stringExtra4;
                    AppState.targetLangMeaning = stringExtra5;
                    TextView textView2 = (TextView) findCachedView(ViewIds.tv_tar_lang_simpe);
                    Intrinsics.checkNotNullExpressionValue(textView2, "tv_tar_lang_simpe");
                    textView2.setText(AppState.targetLangName);
                    LanguagePrefs languagePrefs5 = AppState.langPrefs;
                    if (languagePrefs5 != null) {
                        languagePrefs5.putString("lang_to_name", AppState.targetLangName);
                    }
                    LanguagePrefs languagePrefs6 = AppState.langPrefs;
                    if (languagePrefs6 != null) {
                        languagePrefs6.putString("lang_to_code", AppState.targetLangCode);
                    }
                    LanguagePrefs languagePrefs7 = AppState.langPrefs;
                    if (languagePrefs7 != null) {
                        languagePrefs7.putString("lang_to_support", AppState.targetLangSupport);
                    }
                    languagePrefs = AppState.langPrefs;
                    if (languagePrefs == null) {
                        return;
                    }
                    str = "lang_to_meaning";
                    str2 = AppState.targetLangMeaning;
                }
                languagePrefs.putString(str, str2);
                return;
            }
            return;
        }
        // resultCode -1 is RESULT_OK. Only the first recognised phrase is translated.
        if (requestCode == 100 && resultCode == -1 && intent != null) {
            ArrayList<String> results = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            AppState.speechResults = results;
            if (results != null) {
                try {
                    // An empty result list throws here and is swallowed by the catch, so nothing
                    // is translated.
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
        if (view != null) {
            String value = null;
            switch (view.getId()) {
                // Swaps all four source fields with the four target fields. For example, source
                // English/en and target French/fr become source French/fr and target English/en.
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

                    TextView textView = (TextView) findCachedView(ViewIds.tv_src_lang_simpe);
                    Intrinsics.checkNotNullExpressionValue(textView, "tv_src_lang_simpe");
                    textView.setText(AppState.sourceLangName);

                    TextView textView1 = (TextView) findCachedView(ViewIds.tv_tar_lang_simpe);
                    Intrinsics.checkNotNullExpressionValue(textView1, "tv_tar_lang_simpe");
                    textView1.setText(AppState.targetLangName);

                    // All eight keys are rewritten so that the next onResume reloads the swapped
                    // pair instead of the old one.
                    LanguagePrefs languagePrefs2 = AppState.langPrefs;
                    if (languagePrefs2 != null) {
                        languagePrefs2.putString("lang_from_name", AppState.sourceLangName);
                    }
                    LanguagePrefs languagePrefs3 = AppState.langPrefs;
                    if (languagePrefs3 != null) {
                        languagePrefs3.putString("lang_from_code", AppState.sourceLangCode);
                    }
                    LanguagePrefs languagePrefs4 = AppState.langPrefs;
                    if (languagePrefs4 != null) {
                        languagePrefs4.putString("lang_from_meaning", AppState.sourceLangMeaning);
                    }

                    LanguagePrefs languagePrefs7 = AppState.langPrefs;
                    if (languagePrefs7 != null) {
                        languagePrefs7.putString("lang_from_support", AppState.sourceLangSupport);
                    }

                    languagePrefs2 = AppState.langPrefs;
                    if (languagePrefs2 != null) {
                        languagePrefs2.putString("lang_to_name", AppState.targetLangName);
                    }
                    languagePrefs3 = AppState.langPrefs;
                    if (languagePrefs3 != null) {
                        languagePrefs3.putString("lang_to_code", AppState.targetLangCode);
                    }
                    languagePrefs3 = AppState.langPrefs;
                    if (languagePrefs3 != null) {
                        languagePrefs3.putString("lang_to_support", AppState.targetLangSupport);
                    }
                    languagePrefs7 = AppState.langPrefs;
                    if (languagePrefs7 != null) {
                        languagePrefs7.putString("lang_to_meaning", AppState.targetLangMeaning);
                    }
                    return;

                case R.id.ly_errow_main:
                    // Marks the query as typed before translating, since translateText passes this
                    // source on to the result screen.
                    AppState.inputSource = "errow";
                    EditText editText2 = (EditText) findCachedView(ViewIds.enter_ed);
                    Intrinsics.checkNotNullExpressionValue(editText2, "enter_ed");
                    translate(editText2.getText().toString());
                    return;
                case R.id.ly_cross_main:
                    EditText editText = (EditText) findCachedView(ViewIds.enter_ed);
                    Intrinsics.checkNotNullExpressionValue(editText, "enter_ed");
                    editText.getText().clear();
                    return;
                case R.id.ly_mic_main:
                    AppState.inputSource = "micc";
                    startVoiceInput(100);
                    return;
                case R.id.tv_clear_history:
                    // Clearing happens only after the user confirms, through SearchClearListener.
                    new AlertDialog.Builder(this).setTitle("Clear History").setMessage("Are you sure you want to Clear all history?").setPositiveButton(android.R.string.yes, new SearchClearListener(this)).setNegativeButton(android.R.string.no, null).show();
                    return;
                case R.id.layout_main_src_lang:
                    value = "src_lang";
                    break;
                case R.id.layout_main_tar_lang:
                    value = "tar_lang";
                    break;
                default:
                    return;
            }
            // Only the two language layouts reach this point. value tells the picker which side to
            // replace.
            AppState.openLangPicker(this, value);
        }

    }

    // --- History Item and Ad Callbacks ---
    @Override
    public void onHistoryItemClick(HistoryEntity item) {
        // A null item or any null field throws. AppState.inputSource is already "history" by then.
        String str2 = item != null ? item.inputLanguage : null;
        String str3 = item != null ? item.outputLanguage : null;
        String str4 = item != null ? item.inputStr : null;
        String str = item != null ? item.outputStr : null;
        AppState.inputSource = "history";
        if (str4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (str == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (str2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (str3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String str5 = "history";
        if (str5 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // A history tap reuses the stored translation and opens the result screen directly, with
        // no new request.
        AppState.openTranslateResult(this, str4, str, str2, str3, "history");
    }

    @Override
    public void onAdDismissed() {
        // After the interstitial is dismissed, the pending result is shown. This throws if
        // pendingQuery was never set.
        String nullCheck = AppState.pendingQuery;
        if (nullCheck != null) {
            translateText(nullCheck);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onAdClicked3() {
    }

    @Override
    public void onAdClosed() {
        // Same as onAdDismissed, for the other ad network's close event.
        String pendingQueryNull = AppState.pendingQuery;
        if (pendingQueryNull != null) {
            translateText(pendingQueryNull);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    // --- Ad Callback Implementations ---
    @Override
    public void onAdClicked2() {
    }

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
        SearchTranslationDao searchDao;
        LiveData<List<HistoryEntity>> historyData = null;

        SearchTranslationDb searchDb = AppState.searchDb;
        // If there is no database or DAO, historyData stays null. The list is then bound with an
        // empty adapter and never observed.
        if (searchDb != null && (searchDao = searchDb.getSearchDao()) != null) {
            SearchTranslationDao_Impl searchDaoImpl = (SearchTranslationDao_Impl) searchDao;
            // This loads every row with no ORDER BY, so rows appear in stored order.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from SearchTranslationTable", 0);
            historyData = new SearchTranslationLiveData(searchDaoImpl, searchDaoImpl.__db.getQueryExecutor(), query).getLiveData();
        }
        // Each call replaces the shared adapter. Only the newest one receives the history click
        // listener and list updates.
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
            Intrinsics.checkNotNullParameter(this, "historyInterface");
            historyAdapter.listener = this;
        }
        if (historyData != null) {
            // The observer is tied to this activity's lifecycle. Every setupHistory call adds
            // another one.
            historyData.observe(this, new Observer() {
                @Override
                public final void onChanged(Object value) {
                    List list = (List) value;
                    // A non-empty list shows the clear link and pushes the list into the adapter.
                    if (list.size() > 0) {
                        TextView textView = (TextView) SimpleTranslate.this.findCachedView(ViewIds.tv_clear_history);
                        Intrinsics.checkNotNullExpressionValue(textView, "tv_clear_history");
                        textView.setVisibility(View.VISIBLE);
                        HistoryAdapter adapter = AppState.historyAdapter;
                        if (adapter != null) {
                            Intrinsics.checkNotNullExpressionValue(list, "it");
                            Intrinsics.checkNotNullParameter(list, "historyItems");
                            adapter.items = list;
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        return;

                    }
                    // An empty list only hides the clear link. The adapter keeps whatever list it
                    // already had.
                    TextView textView2 = (TextView) SimpleTranslate.this.findCachedView(ViewIds.tv_clear_history);
                    Intrinsics.checkNotNullExpressionValue(textView2, "tv_clear_history");
                    textView2.setVisibility(View.GONE);
                }
            });
        }


    }

    public final void translate(String str) {
        // Stored before the task starts, so translateText can later pair this input with its
        // result.
        AppState.currentQuery = str;
        AppState.translateTask = new TranslateTask(new TranslateResultHandler(this, str), str, AppState.sourceLangCode, AppState.targetLangCode);
        // The task runs with no parameters; its input was passed to the constructor.
        AppState.translateTask.execute(new Void[0]);
    }

    @Override
    public void onAdError() {
    }

    /**
     * str is the translated text. The original input, the language codes and the input source all
     * come from AppState. Any of those four being null throws before the result screen opens.
     */
    public final void translateText(String str) {
        String source = AppState.currentQuery;
        if (source != null) {
            String source2 = AppState.sourceLangCode;
            if (source2 != null) {
                String target = AppState.targetLangCode;
                if (target != null) {
                    String inputSource = AppState.inputSource;
                    if (inputSource != null) {
                        AppState.openTranslateResult(this, source, str, source2, target, inputSource);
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
     * A null activity throws even though it is not otherwise used.
     */
    public static final void saveHistory(SimpleTranslate simpleTranslate, String str, String str2) {
        if (simpleTranslate == null) {
            throw null;
        }
        // The language codes are read at save time. A swap between translating and saving records
        // the swapped pair.
        HistoryEntity historyEntity = new HistoryEntity(AppState.sourceLangCode, AppState.targetLangCode, str, str2);
        SearchTranslationDao searchDao;
        SearchTranslationDb searchDb = AppState.searchDb;
        if (searchDb != null && (searchDao = searchDb.getSearchDao()) != null) {
            SearchTranslationDao_Impl searchDaoImpl = (SearchTranslationDao_Impl) searchDao;
            // Insert inside a database transaction
            searchDaoImpl.__db.beginTransaction();
            try {
                searchDaoImpl.__insertionAdapterOfHistoryEntity_1.insert(historyEntity);
                searchDaoImpl.__db.setTransactionSuccessful();
            } finally {
                // Runs whether or not the insert or setTransactionSuccessful throws.
                searchDaoImpl.__db.endTransaction();
            }
        }
    }

    public static final void runTranslation(SimpleTranslate simpleTranslate, String str) {
        simpleTranslate.translateText(str);
    }

    public static final void refreshHistory(SimpleTranslate simpleTranslate) {
        simpleTranslate.setupHistory();
    }

    public View findCachedView(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        // A null lookup result is stored but reads back as absent, so missing ids are looked up
        // again on every call.
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    public final void startVoiceInput(int i) {
        // This replaces the activity's own intent. getIntent() then returns the speech request,
        // and the launch extras such as "mic" are no longer reachable.
        setIntent(new Intent("android.speech.action.RECOGNIZE_SPEECH"));
        getIntent().putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        // The device's default locale is passed as the recognition language.
        getIntent().putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
        getIntent().putExtra("android.speech.extra.PROMPT", getString(R.string.speech_prompt));
        try {

            startActivityForResult(getIntent(), i);


        } catch (ActivityNotFoundException unused) {
            // Devices with no speech recogniser get a toast instead of a crash.
            Toast.makeText(getApplicationContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }
}
