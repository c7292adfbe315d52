/*
 * Robolectric tests of the translation result screen, each built by open from the extras it reads.
 * They check the language names and texts it shows, speech through the activity's TextToSpeech,
 * copying to the clipboard, and the back count stored under "uzi". They also check the locale or
 * grey speaker chosen per target code, the rating dialog after three opens, the ad slots requested
 * for a "scan" origin, and the exception raised by an unknown code.
 */
package com.ixtetor.example.document.cameratranslation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ads.AdSlot;
import app.core.ViewIds;

import com.ixtetor.example.document.cameratranslation.activities.DetailResultActivity;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import realtime.Fastmover.cameratranslator.R;

@RunWith(RobolectricTestRunner.class)
public class DetailResultActivityTest {

    @Before
    public void reset() {
        // Clearing the latest dialog makes getLatestDialog show only dialogs this test opened.
        ShadowDialog.reset();
    }

    /** The extras AppState.openTranslateResult gives the result screen. */
    private static ActivityController<DetailResultActivity> open(String input, String translated, String src, String tar, String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailResultActivity.class)
                .putExtra("input", input).putExtra("translated", translated)
                .putExtra("src_lang_code", src).putExtra("tar_lang_code", tar).putExtra("from", from);
        // setup() carries the activity through resume, so the views are bound and the rating check
        // has already run when open returns.
        return Robolectric.buildActivity(DetailResultActivity.class, intent).setup();
    }

    private static String text(DetailResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ShadowTextToSpeech tts(DetailResultActivity activity) {
        // The shadow of the activity's own TextToSpeech records the last text, language and queue
        // mode it was given.
        return Shadow.extract(activity.getTts());
    }

    @Test
    public void showsTheResultSpeaksCopiesAndGoesBack() {
        ActivityController<DetailResultActivity> screen = open("hello world", "bonjour monde", "en", "fr", "keybored");
        DetailResultActivity activity = screen.get();
        // The codes "en" and "fr" are shown as the names "English" and "French".
        assertEquals("English", text(activity, ViewIds.tv_lang_detail_input));
        assertEquals("hello world", text(activity, ViewIds.tv_history_input_word));
        assertEquals("French", text(activity, ViewIds.tv_lang_detail_output));
        assertEquals("bonjour monde", text(activity, ViewIds.tv_history_output_word));

        ImageView speaker = activity.findViewById(ViewIds.iv_speaker_translated_word_history);
        // The white speaker icon marks a target language that can be spoken.
        assertEquals(R.drawable.ic_speaker_white, shadowOf(speaker.getDrawable()).getCreatedFromResId());
        speaker.performClick();
        assertEquals("bonjour monde", tts(activity).getLastSpokenText());
        assertEquals(Locale.FRANCE, tts(activity).getCurrentLanguage());
        // With QUEUE_FLUSH, a new utterance replaces anything still queued.
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts(activity).getQueueMode());
        // Away and back, the speaker still speaks.
        screen.pause().resume();
        // After pause and resume the same engine must be alive and speak again, so pausing must
        // not shut it down.
        speaker.performClick();
        assertFalse(tts(activity).isShutdown());
        assertEquals("bonjour monde", tts(activity).getLastSpokenText());

        activity.findViewById(ViewIds.iv_copy_translated_word_history).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("bonjour monde", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Translation Copied", ShadowToast.getTextOfLatestToast());

        activity.findViewById(ViewIds.iv_arrow_back).performClick();
        assertTrue(activity.isFinishing());
        // Back finishes the screen and stores the open count under "uzi" in the activity's
        // preferences; the rating test builds on this counter.
        assertEquals(1, activity.getPreferences(Context.MODE_PRIVATE).getInt("uzi", 0));
    }

    @Test
    public void speechCodesPickTheLocaleOrTheGreySpeaker() {
        // Each pair gives a target code and the locale spoken for it: "tl" speaks as fil_PH, while
        // "de" stays plain "de".
        String[][] spoken = {{"en", "en_US"}, {"tl", "fil_PH"}, {"zh", "zh_CN"}, {"de", "de"}};
        for (String[] code : spoken) {
            DetailResultActivity activity = open("cat", "x", "en", code[0], "keybored").get();
            activity.findViewById(ViewIds.iv_speaker_translated_word_history).performClick();
            // The code is used as the message, so a failure names the language that broke.
            assertEquals(code[0], code[1], tts(activity).getCurrentLanguage().toString());
            assertEquals("x", tts(activity).getLastSpokenText());
        }
        // These codes have no voice: the speaker is grey, a click speaks nothing and shows the
        // tts_error_lang toast.
        for (String code : new String[] {"ar", "he", "ur", "la"}) {
            // Toasts are cleared each round so the toast checked is the one this code raised.
            ShadowToast.reset();
            DetailResultActivity activity = open("cat", "x", "en", code, "keybored").get();
            ImageView speaker = activity.findViewById(ViewIds.iv_speaker_translated_word_history);
            assertEquals(code, R.drawable.ic_speaker_grey, shadowOf(speaker.getDrawable()).getCreatedFromResId());
            speaker.performClick();
            assertNull(tts(activity).getLastSpokenText());
            assertEquals(activity.getString(R.string.tts_error_lang), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void ratingDialogComesAfterThreeOpensAndNoThanksEndsIt() throws Exception {
        // Three opens, each closed with back, raise the stored count without ever showing the
        // dialog.
        for (int i = 0; i < 3; i++) {
            DetailResultActivity activity = open("cat", "chat", "en", "fr", "history").get();
            assertNull(ShadowDialog.getLatestDialog());
            activity.onBackPressed();
        }
        DetailResultActivity fourth = open("cat", "chat", "en", "fr", "history").get();
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // The count reads 0 rather than the default -1, so showing the dialog resets it.
        assertEquals(0, fourth.getPreferences(Context.MODE_PRIVATE).getInt("uzi", -1));

        // Five stars open the store page, if there is a store; one star a mail, if there is a mail app.
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(5f);
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(1f);
        // With no app to handle either intent, neither a five-star nor a one-star rating starts
        // anything.
        assertNull(shadowOf(fourth).getNextStartedActivity());
        // Once an app is registered for ACTION_VIEW with "market", five stars opens this package's
        // store page.
        MainActivityTest.installAppFor(Intent.ACTION_VIEW, "market");
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(5f);
        Intent store = shadowOf(fourth).getNextStartedActivity();
        assertEquals("market://details?id=" + fourth.getPackageName(), store.getDataString());

        // The neutral button closes the dialog once the main looper has run.
        rating.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(rating.isShowing());
        // The count is set back to 3 by hand, yet the next open shows no dialog, so the neutral
        // choice ends the prompts regardless of the count.
        fourth.getPreferences(Context.MODE_PRIVATE).edit().putInt("uzi", 3).commit();
        ShadowDialog.reset();
        open("cat", "chat", "en", "fr", "history");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void scanResultRequestsTheInterstitialsThatBackMayShow() {
        DetailResultActivity activity = open("cat", "chat", "en", "fr", "scan").get();
        // A "scan" origin picks the scan interstitial slots. The first manager's slot is set
        // during setup; the second one's is set only after the main looper idles.
        assertEquals(AdSlot.INTER_AT_SCAN_TRANSLATION_FB, activity.facebookAdsManager.adSlot);
        ShadowLooper.idleMainLooper();
        assertEquals(AdSlot.INTER_AT_SCAN_TRANSLATION_AM, activity.admobAdsManager.adSlot);
    }

    @Test
    public void unknownLanguageCodeStopsTheScreen() {
        // getLanguageName looks the code up in the language list; an unknown one has no name.
        assertThrows(IndexOutOfBoundsException.class, () -> open("cat", "chat", "en", "xx", "keybored"));
    }
}
