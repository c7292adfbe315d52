/*
 * Drives SimpleTranslate end to end against a local TranslationServer, covering typed, arrow and
 * voice input, the saved history, clearing it and choosing languages. One server start per class,
 * plus a per-test reset of SearchTranslationDb.instance and English-to-French preferences, gives
 * every test the same starting point. Tests feed input through views, then waitFor and awaitResult
 * poll the main looper until the background translation posts and DetailResultActivity is started,
 * and they check the extras it carries. savedRows reads the table directly to confirm what was
 * stored apart from what the list shows.
 */
package com.ixtetor.example.document.cameratranslation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.image.LanguagePrefs;

import com.ixtetor.example.document.cameratranslation.activities.DetailResultActivity;
import com.ixtetor.example.document.cameratranslation.activities.LanguageSelectionActivity;
import com.ixtetor.example.document.cameratranslation.activities.SimpleTranslate;
import com.ixtetor.example.document.cameratranslation.database.SearchTranslationDb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import translation.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class SimpleTranslateTest {

    /**
     * Started once for the whole class; the error test stops it and starts it again, so later
     * tests find it running.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TranslationServer.start();
    }

    @Before
    public void seedEnglishToFrench() {
        // Drops the cached database so each test's history starts empty in its own application.
        SearchTranslationDb.instance = null;
        LanguagePrefs prefs = LanguagePrefs.getInstance(RuntimeEnvironment.getApplication());
        // The name and code pairs the screen reads on start; the swap test expects exactly these
        // as its baseline.
        prefs.putString("lang_from_name", "English");
        prefs.putString("lang_from_code", "en");
        prefs.putString("lang_to_name", "French");
        prefs.putString("lang_to_code", "fr");
    }

    private static SimpleTranslate start(String mic) {
        // The "mic" extra sets how the screen starts and comes back as the result's "from" extra:
        // "keybored" waits for typing, while "micc " asks for voice input at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleTranslate.class).putExtra("mic", mic);
        return Robolectric.buildActivity(SimpleTranslate.class, intent).setup().get();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Bounded by wall time, 8 seconds, with an assert each round, so a condition that never
        // holds fails with "timed out".
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Waits for the next started screen, which must be the result screen, and checks its extras. */
    private static Intent awaitResult(Activity activity, String input, String translated, String src, String tar, String from)
            throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // A one-element array lets the lambda keep the intent it polled, because a lambda can't
        // assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call checks a start not
        // seen before.
        waitFor(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        assertEquals(DetailResultActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(input, next[0].getStringExtra("input"));
        assertEquals(translated, next[0].getStringExtra("translated"));
        assertEquals(src, next[0].getStringExtra("src_lang_code"));
        assertEquals(tar, next[0].getStringExtra("tar_lang_code"));
        assertEquals(from, next[0].getStringExtra("from"));
        return next[0];
    }

    private static RecyclerView history(SimpleTranslate activity) {
        return activity.findViewById(ViewIds.rv_simple_histroy);
    }

    private static int savedRows() {
        // Counts rows straight from the table, bypassing the screen's list and adapter.
        try (Cursor c = SearchTranslationDb.instance.getOpenHelper().getReadableDatabase()
                .query("select inputStr, outputStr, inputLanguage, outputLanguage from SearchTranslationTable")) {
            return c.getCount();
        }
    }

    @Test
    public void typedTextWithSearchActionTranslatesSavesAndHistoryRowOpensIt() throws Exception {
        SimpleTranslate activity = start("keybored");
        assertEquals("English", ((TextView) activity.findViewById(ViewIds.tv_src_lang_simpe)).getText().toString());
        EditText input = activity.findViewById(ViewIds.enter_ed);
        // The input must hold focus as soon as the screen starts.
        assertTrue(input.hasFocus());
        input.setText("hello world");
        // Action code 3 is the IME search action, the same as pressing search on the keyboard.
        input.onEditorAction(3);

        awaitResult(activity, "hello world", "bonjour monde", "en", "fr", "keybored");
        // The saved row holds input, output and both language codes, in that column order.
        try (Cursor c = SearchTranslationDb.instance.getOpenHelper().getReadableDatabase()
                .query("select inputStr, outputStr, inputLanguage, outputLanguage from SearchTranslationTable")) {
            assertTrue(c.moveToFirst());
            assertEquals(Arrays.asList("hello world", "bonjour monde", "en", "fr"),
                    Arrays.asList(c.getString(0), c.getString(1), c.getString(2), c.getString(3)));
        }

        RecyclerView list = history(activity);
        // The history list fills asynchronously from the database, so this polls until the adapter
        // holds the one row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.tv_clear_history).getVisibility());
        // RecyclerView creates row views only after measure and layout, so the test lays it out at
        // 1080×1920 by hand.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        // Row text is source name and code, "to", then target name and code; note the two spaces
        // after "English".
        assertEquals("English  (en) to French (fr)",
                ((TextView) row.findViewById(ViewIds.tv_translated_text_history)).getText().toString());
        // Clicking the saved row opens the result again with "history" as its origin.
        row.performClick();
        awaitResult(activity, "hello world", "bonjour monde", "en", "fr", "history");
    }

    @Test
    public void arrowAndVoiceResultTranslate() throws Exception {
        SimpleTranslate typed = start("keybored");
        EditText input = typed.findViewById(ViewIds.enter_ed);
        input.setText("thanks");
        // Non-empty text shows the arrow and hides the mic; the cross then empties the field.
        assertEquals(View.VISIBLE, typed.findViewById(ViewIds.ly_errow_main).getVisibility());
        assertEquals(View.GONE, typed.findViewById(ViewIds.ly_mic_main).getVisibility());
        typed.findViewById(ViewIds.ly_cross_main).performClick();
        assertEquals("", input.getText().toString());
        input.setText("thanks");
        // The arrow sends the same text, reported with "errow" as its origin.
        typed.findViewById(ViewIds.ly_errow_main).performClick();
        awaitResult(typed, "thanks", "merci", "en", "fr", "errow");

        // Started from the main screen's mic: voice input is asked for at once (request 100).
        SimpleTranslate voice = start("micc ");
        ShadowActivity.IntentForResult ask = shadowOf(voice).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.intent.getAction());
        // The screen asks for speech with request code 100, and the result is matched against that
        // code.
        assertEquals(100, ask.requestCode);
        // Takes the same start out of the plain started queue so it isn't later mistaken for a
        // result screen.
        shadowOf(voice).getNextStartedActivity();
        // Two candidate phrases; only the first, "good morning", is translated.
        ArrayList<String> phrases = new ArrayList<>(Arrays.asList("good morning", "hood morning"));
        shadowOf(voice).receiveResult(ask.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, phrases));
        awaitResult(voice, "good morning", "bon matin", "en", "fr", "micc ");

        // A cancelled voice input translates nothing.
        voice.findViewById(ViewIds.ly_mic_main).performClick();
        ask = shadowOf(voice).getNextStartedActivityForResult();
        assertEquals(100, ask.requestCode);
        shadowOf(voice).getNextStartedActivity();
        // A cancelled result carrying no data.
        shadowOf(voice).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        // Idles, waits 300 ms and idles again so any stray background translation has time to post
        // before the check that nothing started.
        ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(voice).getNextStartedActivity());
    }

    @Test
    public void clearHistoryAsksThenEmptiesTheTable() throws Exception {
        SimpleTranslate activity = start("keybored");
        EditText input = activity.findViewById(ViewIds.enter_ed);
        input.setText("water");
        input.onEditorAction(3);
        awaitResult(activity, "water", "eau", "en", "fr", "keybored");
        waitFor(() -> history(activity).getAdapter().getItemCount() == 1);

        activity.findViewById(ViewIds.tv_clear_history).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure you want to Clear all history?", shadowOf(ask).getMessage().toString());
        // The negative button must keep the saved row, which savedRows then confirms.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, savedRows());

        activity.findViewById(ViewIds.tv_clear_history).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, savedRows());
        // The label hides only when the emptied list reaches the screen, so the test waits for it.
        waitFor(() -> activity.findViewById(ViewIds.tv_clear_history).getVisibility() == View.GONE);
    }

    @Test
    public void swapAndPickLanguages() {
        SimpleTranslate activity = start("keybored");
        TextView src = activity.findViewById(ViewIds.tv_src_lang_simpe);
        TextView tar = activity.findViewById(ViewIds.tv_tar_lang_simpe);
        SharedPreferences prefs = LanguagePrefs.getInstance(activity).preferences;

        // Swapping exchanges the shown names and stores the swapped codes in the preferences.
        activity.findViewById(ViewIds.iv_switch_lang_main).performClick();
        assertEquals("French", src.getText().toString());
        assertEquals("English", tar.getText().toString());
        assertEquals("fr", prefs.getString("lang_from_code", null));
        assertEquals("en", prefs.getString("lang_to_code", null));

        // Each entry gives the side picked, then name, code, support code and meaning, fed back as
        // the selection screen's result.
        String[][] picks = {{"src_lang", "German", "de", "de-DE", "Deutsch"}, {"tar_lang", "Spanish", "es", "es-ES", "Español"}};
        for (String[] pick : picks) {
            activity.findViewById(pick[0].equals("src_lang") ? ViewIds.layout_main_src_lang : ViewIds.layout_main_tar_lang).performClick();
            ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(LanguageSelectionActivity.class.getName(), ask.intent.getComponent().getClassName());
            assertEquals(pick[0], ask.intent.getStringExtra("from"));
            // Both sides use request code 1, so the "from" extra, not the code, tells the screen
            // which side was picked.
            assertEquals(1, ask.requestCode);
            // Result code 1 is passed back together with all five extras.
            shadowOf(activity).receiveResult(ask.intent, 1, new Intent().putExtra("from", pick[0])
                    .putExtra("lang_name", pick[1]).putExtra("lang_code", pick[2])
                    .putExtra("support_lang_code", pick[3]).putExtra("lang_meaning", pick[4]));
        }
        assertEquals("German", src.getText().toString());
        assertEquals("Spanish", tar.getText().toString());
        // All four values for each side end up under the matching from or to preference keys.
        assertEquals(Arrays.asList("German", "de", "de-DE", "Deutsch", "Spanish", "es", "es-ES", "Español"),
                Arrays.asList(prefs.getString("lang_from_name", null), prefs.getString("lang_from_code", null),
                        prefs.getString("lang_from_support", null), prefs.getString("lang_from_meaning", null),
                        prefs.getString("lang_to_name", null), prefs.getString("lang_to_code", null),
                        prefs.getString("lang_to_support", null), prefs.getString("lang_to_meaning", null)));
    }

    @Test
    public void emptyTextAndServiceErrorOnlyToast() throws Exception {
        SimpleTranslate activity = start("keybored");
        EditText input = activity.findViewById(ViewIds.enter_ed);
        // Empty input only shows a toast; no translation or result screen follows.
        input.onEditorAction(3);
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());

        // With the server stopped the request fails and the error toast appears; finally restarts
        // the server for the rest of the class even if the wait times out.
        TranslationServer.stop();
        try {
            input.setText("cat");
            input.onEditorAction(3);
            String error = activity.getString(realtime.Fastmover.cameratranslator.R.string.error_translation);
            waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            TranslationServer.start();
        }
        // Neither case opens a result screen or saves a row.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, savedRows());
    }
}
