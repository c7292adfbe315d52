/*
 * Drives the history screen under Robolectric against a real translation database. Each test
 * clears the database singletons, writes rows through the DAO's insertion adapter, opens the
 * screen, and waits for the list to settle before it checks views, started intents and stored
 * rows. The helpers share the one dao field set in freshDatabase, so save and stored only work
 * after it has run. Rows are read back as "id:isfav" text, so a favourite toggle, a single delete
 * or a full clear can be checked in the database as well as on screen.
 */
package com.ixtetor.example.document.cameratranslation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.translation.dao.TranslationDao_Impl;
import app.translation.model.TranslationRecord;

import com.ixtetor.example.document.cameratranslation.activities.DetailResultActivity;
import com.ixtetor.example.document.cameratranslation.activities.HistotyActivty;
import com.ixtetor.example.document.cameratranslation.activities.MainActivity;
import com.ixtetor.example.document.cameratranslation.database.SearchTranslationDb;
import com.ixtetor.example.document.cameratranslation.database.TranslationDb;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import realtime.Fastmover.cameratranslator.R;

@RunWith(RobolectricTestRunner.class)
public class HistotyActivtyTest {
    /**
     * Set again before every test; save and stored both go through its __db, so they see the same
     * table the screen reads and changes.
     */
    private TranslationDao_Impl dao;

    @Before
    public void freshDatabase() {
        // Both static instance fields are cleared before getInstance, so no test picks up an
        // instance, or rows, held from an earlier test.
        TranslationDb.instance = null;
        SearchTranslationDb.instance = null;
        // The cast to TranslationDao_Impl is what lets the helpers reach __db and
        // __insertionAdapterOfTranslationEntity_1 directly.
        dao = (TranslationDao_Impl) TranslationDb.getInstance(RuntimeEnvironment.getApplication()).getTranslationDao();
    }

    // Saves a row as the camera scan does: the DAO's insertion adapter inside a transaction.
    private void save(String src, String tar, String input, String output, String date, boolean fav) {
        TranslationRecord row = new TranslationRecord(src, tar, input, output, null, date);
        // isfav is set on the record before insertion, so a row can start out as a favourite, as
        // the second row in the first test does.
        row.isfav = fav;
        // The insert commits only after setTransactionSuccessful; if insert throws, endTransaction
        // in the finally block still runs and, never marked successful, the transaction rolls
        // back.
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfTranslationEntity_1.insert(row);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

    // "id:isfav" of every stored row, in id order
    private String stored() {
        StringBuilder rows = new StringBuilder();
        // A raw query reads what was committed, independent of what the list shows;
        // try-with-resources closes the cursor whether the loop ends or throws.
        try (Cursor c = dao.__db.query("select id, isfav from TranslationTable order by id", null)) {
            while (c.moveToNext()) {
                // Each row adds "id:isfav " with a trailing space; ids 1 and 2 with isfav 0 and 1
                // give "1:0 2:1 ".
                rows.append(c.getInt(0)).append(':').append(c.getInt(1)).append(' ');
            }
        }
        // trim drops that last space, so two rows read "1:0 2:1" and an empty table gives the
        // empty string the clear test compares against.
        return rows.toString().trim();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of running the main looper's queued tasks and sleeping 20 ms, about 5
        // seconds in all; the loop stops as soon as the condition holds.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // idle only runs what is already queued on the main looper, so the real sleep lets
            // work elsewhere progress before the next check.
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so a timeout fails here, at the
        // condition that never came true.
        assertTrue(done.getAsBoolean());
    }

    // The history screen as the main screen's drawer opens it.
    private static HistotyActivty open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistotyActivty.class).setFlags(268468224);
        // setup drives the activity through create, start and resume, so its views exist when the
        // test queries them; the list may still be empty until waitFor runs.
        return Robolectric.buildActivity(HistotyActivty.class, intent).setup().get();
    }

    private static int heart(View row) {
        // Returns the resource id the heart icon's current drawable was built from, so tests
        // compare it to ic_heart_fill or ic_heart_unfil rather than to drawable objects.
        return shadowOf(((ImageView) row.findViewById(ViewIds.iv_fav)).getDrawable()).getCreatedFromResId();
    }

    private static void assertOpensMainScreen(HistotyActivty history) {
        // getNextStartedActivity removes the intent it returns from the recorded queue, so two
        // calls in a row check two separate launches.
        Intent main = shadowOf(history).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags must equal NEW_TASK and CLEAR_TASK together; any extra flag fails this
        // equality.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }

    @Test
    public void listsSavedTranslationsOpensOneAndGoesBackToMain() throws Exception {
        // The first row is not a favourite and the second is, so the two rows show both heart
        // icons.
        save("en", "fr", "hello world", "bonjour monde", "01-02-2024", false);
        save("de", "es", "guten tag", "buenos dias", "03-04-2024", true);
        HistotyActivty history = open();
        RecyclerView list = history.findViewById(ViewIds.rv_history_histroy);
        // The list may fill after setup returns, so its child count is polled rather than read
        // once.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("History", ((TextView) history.findViewById(ViewIds.tv_title_toolbar)).getText().toString());
        // With rows present the no-history label is gone and the clear action shows; the
        // empty-history test checks the reverse.
        assertEquals(View.GONE, history.findViewById(ViewIds.tv_no_histroy).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(ViewIds.tv_clear_toolbar).getVisibility());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // The row title puts two spaces before the first bracket, and rows appear in the order
        // they were saved.
        assertEquals("English  (en) to French (fr)", ((TextView) first.findViewById(ViewIds.tv_translated_text_history)).getText().toString());
        assertEquals("01-02-2024", ((TextView) first.findViewById(ViewIds.tv_show_dates)).getText().toString());
        assertEquals("German  (de) to Spanish (es)", ((TextView) second.findViewById(ViewIds.tv_translated_text_history)).getText().toString());
        assertEquals(R.drawable.ic_heart_unfil, heart(first));
        assertEquals(R.drawable.ic_heart_fill, heart(second));

        // Tapping the second row opens the detail screen; its five extras are joined with | so one
        // assertion covers the input, translation, both codes and "history" as from.
        second.performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(DetailResultActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("guten tag|buenos dias|de|es|history", detail.getStringExtra("input") + "|" + detail.getStringExtra("translated")
                + "|" + detail.getStringExtra("src_lang_code") + "|" + detail.getStringExtra("tar_lang_code") + "|" + detail.getStringExtra("from"));

        // Both the back arrow and system back must start the main screen, each checked against its
        // own recorded launch.
        history.findViewById(ViewIds.iv_arrow_back).performClick();
        assertOpensMainScreen(history);
        history.onBackPressed();
        assertOpensMainScreen(history);
    }

    @Test
    public void emptyHistoryShowsTheLabelAndHidesClear() throws Exception {
        HistotyActivty history = open();
        // With no rows the label becomes visible only once loading is done, so it is waited for
        // rather than asserted straight away.
        waitFor(() -> history.findViewById(ViewIds.tv_no_histroy).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(ViewIds.tv_clear_toolbar).getVisibility());
    }

    @Test
    public void heartTogglesAndStoresThePopupDeletesAndViews() throws Exception {
        save("en", "fr", "hello world", "bonjour monde", "01-02-2024", false);
        save("en", "fr", "world", "monde", "01-02-2024", false);
        HistotyActivty history = open();
        RecyclerView list = history.findViewById(ViewIds.rv_history_histroy);
        waitFor(() -> list.getChildCount() == 2);

        // Index 1 is the second saved row, id 2; one tap on its heart stores isfav 1, a second
        // stores 0, while row 1 stays at 0.
        list.getChildAt(1).findViewById(ViewIds.iv_fav).performClick();
        waitFor(() -> stored().equals("1:0 2:1"));
        // The icon is fetched through getChildAt on every check because the row's views may be
        // rebound after the change.
        waitFor(() -> heart(list.getChildAt(1)) == R.drawable.ic_heart_fill);
        list.getChildAt(1).findViewById(ViewIds.iv_fav).performClick();
        waitFor(() -> stored().equals("1:0 2:0"));
        waitFor(() -> heart(list.getChildAt(1)) == R.drawable.ic_heart_unfil);

        // The overflow icon opens a popup; the latest one is taken from ShadowPopupMenu and its
        // listener is called with the view item, as a user choosing it would.
        list.getChildAt(1).findViewById(ViewIds.iv_popup).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.view));
        // Choosing view on row 2 starts the detail screen for "world", the second saved input.
        assertEquals("world", shadowOf(history).getNextStartedActivity().getStringExtra("input"));

        // Deleting from row 0 removes id 1; the table check needs no waiting, but the list shrinks
        // only on a later update, so its count is polled.
        list.getChildAt(0).findViewById(ViewIds.iv_popup).performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.delete));
        assertEquals("2:0", stored());
        waitFor(() -> list.getChildCount() == 1);
        // The remaining row, now at position 0, still opens "world", which shows the right item
        // was dropped from the list.
        list.getChildAt(0).performClick();
        assertEquals("world", shadowOf(history).getNextStartedActivity().getStringExtra("input"));
    }

    @Test
    public void clearAsksThenDeletesEveryRow() throws Exception {
        save("en", "fr", "hello world", "bonjour monde", "01-02-2024", false);
        save("en", "fr", "world", "monde", "01-02-2024", true);
        HistotyActivty history = open();
        RecyclerView list = history.findViewById(ViewIds.rv_history_histroy);
        waitFor(() -> list.getChildCount() == 2);

        history.findViewById(ViewIds.tv_clear_toolbar).performClick();
        // The latest AlertDialog is the confirmation raised by the clear action, identified by its
        // title.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Clear History", shadowOf(ask).getTitle().toString());
        // The negative button closes the dialog and leaves both rows, including row 2's favourite
        // flag, as they were.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!ask.isShowing());
        assertEquals("1:0 2:1", stored());

        history.findViewById(ViewIds.tv_clear_toolbar).performClick();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button empties the table at once, so stored reads "" right after idle,
        // while the empty label and the hidden clear action appear only once the list updates.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", stored());
        waitFor(() -> history.findViewById(ViewIds.tv_no_histroy).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(ViewIds.tv_clear_toolbar).getVisibility());
        assertTrue(!ask.isShowing());
    }
}
