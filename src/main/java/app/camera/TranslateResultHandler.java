package app.camera;

import android.util.Log;

import app.ads.AdMobManager;
import app.ads.FacebookAdManager;
import app.translate.TranslateTask;

import app.shared.state.global.runtime.holder.AppState;

import com.ixtetor.example.document.cameratranslation.activities.SimpleTranslate;

import realtime.Fastmover.cameratranslator.R;

// Receives the outcome of a translation started from SimpleTranslate.
public final class TranslateResultHandler implements TranslateTask.TranslateCallback {

    /**
     * The activity and the original text are kept so the result can be shown and saved against the
     * text it came from.
     */
    public TranslateResultHandler(SimpleTranslate activity, String text) {
        this.activity = activity;
        sourceText = text;
    }

    @Override
    public void onTranslationResult(String translatedText) {
        // The result goes into AppState.pendingQuery before any branch, so it is set even when a null ad manager
        // then ends the method with an exception.
        AppState.pendingQuery = translatedText;
        Log.d("tag", translatedText);

        // If AppState.inputSource contains "errow", the result is only passed on when no ad manager shows an interstitial.
        String inputSource = AppState.inputSource;
        if (inputSource != null && kotlin.text.StringsKt.contains(inputSource, "errow", false)) {
            AdMobManager admobManager = AppState.adMobManager;
            if (admobManager == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("admobAdsManager");
                throw null;
            }
            // The Facebook interstitial is only tried when AdMob shows none.
            if (!admobManager.tryShowInterstitial()) {
                FacebookAdManager facebookManager = AppState.facebookAdsManager;
                if (facebookManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("facebookAdsManager");
                    throw null;
                }
                if (!facebookManager.showInterstitial()) {
                    SimpleTranslate.runTranslation(activity, translatedText);
                }
            }
        } else {
            SimpleTranslate.runTranslation(activity, translatedText);
        }

        // History is saved on every path that gets this far, including when an interstitial was
        // shown and runTranslation was skipped.
        SimpleTranslate.saveHistory(activity, sourceText, translatedText);
    }

    @Override
    public void onTranslationError() {
        AppState.showToast(activity, activity.getResources().getString(R.string.error_translation));
    }

    public final SimpleTranslate activity;
    public final String sourceText;
}
