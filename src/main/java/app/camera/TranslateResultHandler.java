package app.camera;

import android.util.Log;

import app.ads.AdMobManager;
import app.ads.FacebookAdManager;
import app.translator.TranslateTask;

import b.c.b.a.i.n.k5;

import com.ixtetor.example.document.cameratranslation.activities.SimpleTranslate;

import realtime.Fastmover.cameratranslator.R;

// Receives the outcome of a translation started from SimpleTranslate.
public final class TranslateResultHandler implements TranslateTask.TranslateCallback {

    /**
     * The activity and the original text are kept so the result can be shown and saved against the
     * text it came from.
     */
    public TranslateResultHandler(SimpleTranslate activity, String text) {
        sourceLang = activity;
        sourceText = text;
    }

    @Override
    public void onTranslationResult(String translatedText) {
        // The result goes into k5.q before any branch, so it is set even when a null ad manager
        // then ends the method with an exception.
        k5.q = translatedText;
        Log.d("tag", translatedText);

        // If k5.r contains "errow", the result is only passed on when no ad manager shows an interstitial.
        String last = k5.r;
        if (last != null && k5.v(last, "errow", false, 2)) {
            AdMobManager admob = k5.o;
            if (admob == null) {
                g.k.b.d_2.k("admobAdsManager");
                throw null;
            }
            // The Facebook interstitial is only tried when AdMob shows none.
            if (!admob.tryShowInterstitial()) {
                FacebookAdManager fb = k5.p_2;
                if (fb == null) {
                    g.k.b.d_2.k("facebookAdsManager");
                    throw null;
                }
                if (!fb.showInterstitial()) {
                    SimpleTranslate.runTranslation(sourceLang, translatedText);
                }
            }
        } else {
            SimpleTranslate.runTranslation(sourceLang, translatedText);
        }

        // History is saved on every path that gets this far, including when an interstitial was
        // shown and runTranslation was skipped.
        SimpleTranslate.saveHistory(sourceLang, sourceText, translatedText);
    }

    @Override
    public void onTranslationError() {
        k5.h0(sourceLang, sourceLang.getResources().getString(R.string.error_translation));
    }

    public final SimpleTranslate sourceLang;
    public final String sourceText;
}
