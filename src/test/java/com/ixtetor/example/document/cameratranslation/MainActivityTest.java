/*
 * Drives the main screen under Robolectric: its language pair and the round trip through the
 * picker, the saved-translation list, the camera button hidden on scroll, the drawer and its
 * rating dialog, the exit dialog, and the mic, text and camera entry points. Before each test the
 * database singletons are cleared and the splash screen is created; rows are written through the
 * DAO's insertion adapter and read back with raw queries. Started activities are taken one at a
 * time from the recorded queue, and a real picker's result is fed back into the main screen by
 * hand, so both sides of that exchange are checked together.
 */
package com.ixtetor.example.document.cameratranslation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.image.LanguagePrefs;
import app.translation.dao.TranslationDao_Impl;
import app.translation.model.TranslationRecord;

import com.ixtetor.example.document.cameratranslation.activities.DetailResultActivity;
import com.ixtetor.example.document.cameratranslation.activities.HistotyActivty;
import com.ixtetor.example.document.cameratranslation.activities.LanguageSelectionActivity;
import com.ixtetor.example.document.cameratranslation.activities.MainActivity;
import com.ixtetor.example.document.cameratranslation.activities.NewUziMainActivity;
import com.ixtetor.example.document.cameratranslation.activities.SimpleTranslate;
import com.ixtetor.example.document.cameratranslation.activities.SplashActivity;
import com.ixtetor.example.document.cameratranslation.activities.SubscriptionActivity;
import com.ixtetor.example.document.cameratranslation.database.SearchTranslationDb;
import com.ixtetor.example.document.cameratranslation.database.TranslationDb;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import realtime.Fastmover.cameratranslator.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void seedLanguagesThroughTheSplash() {
        // Clearing both database singletons first keeps rows saved by one test out of the next,
        // which matters because isFav reads only the first row.
        TranslationDb.instance = null;
        SearchTranslationDb.instance = null;
        // Only create() runs on the splash screen; the main screens built afterwards are expected
        // to show English and French by default.
        Robolectric.buildActivity(SplashActivity.class).create();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of running queued main-looper tasks and sleeping 20 ms, about 5
        // seconds, stopping as soon as the condition holds.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A final check after the loop turns a timeout into a failure here, at the condition that
        // never came true.
        assertTrue(done.getAsBoolean());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // name, code, speech code and meaning saved for one side ("lang_from" or "lang_to")
    private static String saved(String side) {
        // The side name is a key prefix: saved("lang_from") reads lang_from_name, lang_from_code,
        // lang_from_support and lang_from_meaning, with "" for any key not stored.
        SharedPreferences p = LanguagePrefs.getInstance(RuntimeEnvironment.getApplication()).preferences;
        return p.getString(side + "_name", "") + " " + p.getString(side + "_code", "") + " "
                + p.getString(side + "_support", "") + " " + p.getString(side + "_meaning", "");
    }

    /** Installs an app that answers the given action on the given scheme (a store, a mail app). */
    static void installAppFor(String action, String scheme) throws Exception {
        // The fake app's package and class come from the scheme, so "market" gives app.market with
        // class app.market.Main and two schemes never collide.
        ComponentName app = new ComponentName("app." + scheme, "app." + scheme + ".Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(action);
        // The DEFAULT category is added because implicit intents resolve only to filters that
        // declare it, so without it the fake app would not answer.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(app, filter);
    }

    /** The user moves the rating bar with the arrow key, a step a press, up to the given stars. */
    private static void userRates(RatingBar bar, float stars) {
        // Each DPAD_RIGHT press raises the rating by one step, so the loop stops on the first step
        // at or above stars; rating 3 takes three presses from zero.
        while (bar.getRating() < stars) {
            bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
    }

    // Saves rows as the camera scan does: the DAO's insertion adapter inside a transaction.
    private static TranslationDao_Impl save(int rows) {
        // Every call inserts identical rows, so ids count up from 1 and only the number of rows
        // differs between tests.
        TranslationDao_Impl dao = (TranslationDao_Impl) TranslationDb.getInstance(RuntimeEnvironment.getApplication()).getTranslationDao();
        dao.__db.beginTransaction();
        try {
            for (int i = 0; i < rows; i++) {
                // All rows go in one transaction, committed only after setTransactionSuccessful;
                // if an insert throws, endTransaction rolls the whole batch back.
                dao.__insertionAdapterOfTranslationEntity_1.insert(new TranslationRecord("en", "fr", "hello world", "bonjour monde", null, "01-02-2024"));
            }
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
        return dao;
    }

    // isfav of the only row, -1 for none
    private static int isFav(TranslationDao_Impl dao) {
        try (android.database.Cursor c = dao.__db.query("select isfav from TranslationTable", null)) {
            // moveToFirst is false on an empty table, so -1 tells "no row" apart from isfav 0
            // after a delete.
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    // Frames for the drawer's slide: the drawer moves on as it is drawn.
    private static void drawFrames(android.app.Activity a) {
        View root = a.getWindow().getDecorView();
        // The bitmap matches the decor view's current size, so the view is drawn into a canvas of
        // its own dimensions.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // 60 rounds of 16 ms of looper time, about 960 ms, each followed by a draw, let the
        // drawer's slide play out before its state is checked.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    @Test
    public void languagePairShowsSwapsAndTakesEachSideFromThePicker() {
        // A fresh main screen shows the default English to French pair.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("English", text(main, ViewIds.tv_src_lang_main));
        assertEquals("French", text(main, ViewIds.tv_tar_lang_main));

        // The swap changes both the shown names and the stored pair, so each side's four saved
        // fields move to the other side.
        main.findViewById(ViewIds.iv_switch_lang_main).performClick();
        assertEquals("French", text(main, ViewIds.tv_src_lang_main));
        assertEquals("English", text(main, ViewIds.tv_tar_lang_main));
        assertEquals("French fr fr-FR Fran\u00e7ais", saved("lang_from"));
        assertEquals("English en en-US English", saved("lang_to"));

        // Each side opens the picker for itself; its pick comes back as the result of request 1.
        for (int side : new int[]{ViewIds.layout_main_src_lang, ViewIds.layout_main_tar_lang}) {
            main.findViewById(side).performClick();
            // Each side's tap starts the picker for result with request code 1; the test then
            // builds a real picker from that same intent.
            ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(1, request.requestCode);
            assertEquals(LanguageSelectionActivity.class.getName(), request.intent.getComponent().getClassName());
            LanguageSelectionActivity picker = Robolectric.buildActivity(LanguageSelectionActivity.class, request.intent).setup().get();
            ((EditText) picker.findViewById(ViewIds.etSearch)).setText(side == ViewIds.layout_main_src_lang ? "german" : "japan");
            // Idling applies the filter before the first row is tapped, so that row is the single
            // match.
            shadowOf(Looper.getMainLooper()).idle();
            ((RecyclerView) picker.findViewById(ViewIds.rv_languages)).getChildAt(0).performClick();
            // The picker's own result code and intent are delivered to the main screen, so its
            // result handling sees exactly what the picker produced.
            shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        assertEquals("German", text(main, ViewIds.tv_src_lang_main));
        assertEquals("Japanese", text(main, ViewIds.tv_tar_lang_main));
        assertEquals("German de de-DE Deutsch", saved("lang_from"));
        // The native name is written with escapes, so the stored meaning is compared in full,
        // non-Latin text included.
        assertEquals("Japanese ja ja-JP \u65e5\u672c\u8a9e", saved("lang_to"));

        // A cancelled pick (result 0) changes nothing; a pick without "from" goes to the target side.
        main.findViewById(ViewIds.layout_main_src_lang).performClick();
        Intent again = shadowOf(main).getNextStartedActivityForResult().intent;
        // Result code 0 is a cancelled pick: the Dutch extras are ignored and the source stays
        // German.
        shadowOf(main).receiveResult(again, 0, new Intent().putExtra("from", "src_lang").putExtra("lang_name", "Dutch"));
        assertEquals("German", text(main, ViewIds.tv_src_lang_main));
        // Code 1 with no from extra lands on the target side, leaving the source at German.
        shadowOf(main).receiveResult(again, 1, new Intent().putExtra("lang_name", "Dutch").putExtra("lang_code", "nl"));
        assertEquals("Dutch", text(main, ViewIds.tv_tar_lang_main));
        assertEquals("German", text(main, ViewIds.tv_src_lang_main));

        // A new main screen reads the saved pair back.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("German", text(next, ViewIds.tv_src_lang_main));
        assertEquals("Dutch", text(next, ViewIds.tv_tar_lang_main));
    }

    @Test
    public void savedTranslationRowOpensTogglesFavouriteAndDeletes() throws Exception {
        // One row is saved before the screen opens, so the history list on the main screen has
        // exactly one entry.
        TranslationDao_Impl dao = save(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(ViewIds.rv_history_main);
        // The list may fill after setup returns, so its child count is polled.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.tv_label_history).getVisibility());
        View row = list.getChildAt(0);
        // The row title puts two spaces before the first bracket, as on the history screen.
        assertEquals("English  (en) to French (fr)", ((TextView) row.findViewById(ViewIds.tv_translated_text_history)).getText().toString());
        assertEquals("01-02-2024", ((TextView) row.findViewById(ViewIds.tv_show_dates)).getText().toString());

        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailResultActivity.class.getName(), detail.getComponent().getClassName());
        // The five extras are joined with | so one assertion covers the input, translation, both
        // codes and "history" as from.
        assertEquals("hello world|bonjour monde|en|fr|history", detail.getStringExtra("input") + "|" + detail.getStringExtra("translated")
                + "|" + detail.getStringExtra("src_lang_code") + "|" + detail.getStringExtra("tar_lang_code") + "|" + detail.getStringExtra("from"));

        // The first heart tap stores isfav 1 and a second stores 0; the icon is looked up again
        // through getChildAt since the row may be rebound after the change.
        row.findViewById(ViewIds.iv_fav).performClick();
        waitFor(() -> isFav(dao) == 1);
        waitFor(() -> shadowOf(((ImageView) list.getChildAt(0).findViewById(ViewIds.iv_fav)).getDrawable()).getCreatedFromResId() == R.drawable.ic_heart_fill);
        list.getChildAt(0).findViewById(ViewIds.iv_fav).performClick();
        waitFor(() -> isFav(dao) == 0);

        list.getChildAt(0).findViewById(ViewIds.iv_popup).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The delete item is chosen through the latest popup's listener, as a user picking it from
        // the overflow menu would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.delete));
        // With the only row gone the history label hides, and isFav reports -1 for an empty table.
        waitFor(() -> main.findViewById(ViewIds.tv_label_history).getVisibility() == View.GONE);
        assertEquals(-1, isFav(dao));
    }

    @Test
    public void cameraButtonHidesWhenThePageScrollsDown() throws Exception {
        // Twelve rows make the page tall enough to scroll; the adapter count is polled since drawn
        // children need not reach twelve.
        save(12);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(ViewIds.rv_history_main);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        View camera = main.findViewById(ViewIds.btn_camera_main);
        assertEquals(View.VISIBLE, camera.getVisibility());
        // Scrolling 300 pixels down is expected to hide the camera button, checked as anything
        // other than VISIBLE.
        main.findViewById(ViewIds.Scrollview).scrollTo(0, 300);
        waitFor(() -> camera.getVisibility() != View.VISIBLE);
    }

    @Test
    public void drawerItemsAndTheRatingDialogStarRule() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(ViewIds.drawer_home);
        // The menu icon opens the drawer, but its slide completes only as frames are drawn.
        main.findViewById(ViewIds.iv_menu_drawer).performClick();
        drawFrames(main);
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.START));
        // Back with the drawer open closes it and shows no dialog.
        main.onBackPressed();
        drawFrames(main);
        assertFalse(drawer.isDrawerOpen(android.view.Gravity.START));
        assertNull(ShadowDialog.getLatestDialog());

        // Each drawer item starts its own launch, read off the recorded queue one by one.
        main.findViewById(ViewIds.nav_history).performClick();
        assertEquals(HistotyActivty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(ViewIds.nav_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text must contain a store page link for the app, checked by its fixed prefix.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
        main.findViewById(ViewIds.nav_remove_ad).performClick();
        Intent removeAds = shadowOf(main).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), removeAds.getComponent().getClassName());
        // The subscription screen is opened with jkey set to "main".
        assertEquals("main", removeAds.getStringExtra("jkey"));

        // With no store and no mail app, rating opens nothing.
        for (float star : new float[] {5, 1}) {
            main.findViewById(ViewIds.nav_rate_us).performClick();
            AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
            ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(star);
            assertNull(shadowOf(main).getNextStartedActivity());
            // Each dialog is dismissed so the next tap on rate opens a fresh one.
            rate.dismiss();
        }

        // Rate: 4 and 5 stars open the store page, 1 to 3 a mail.
        installAppFor(Intent.ACTION_VIEW, "market");
        installAppFor(Intent.ACTION_SENDTO, "mailto");
        // stars and expected pair up by index: 4 and 5 expect a store page, 3 and 1 a mail, and
        // the first two entries also expect the market scheme.
        float[] stars = {4, 5, 3, 1};
        String[] expected = {Intent.ACTION_VIEW, Intent.ACTION_VIEW, Intent.ACTION_SENDTO, Intent.ACTION_SENDTO};
        for (int i = 0; i < stars.length; i++) {
            main.findViewById(ViewIds.nav_rate_us).performClick();
            AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(rate.isShowing());
            ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(stars[i]);
            // Setting the rating is enough to start the intent, with no button press.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(expected[i], next.getAction());
            assertEquals(i < 2 ? "market" : "mailto", next.getData().getScheme());
            rate.dismiss();
        }
    }

    @Test
    public void backShowsTheExitDialogWithItsRatingRowUntilRated() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Before any rating the exit dialog shows its rating row and hides the plain exit message.
        assertEquals(View.VISIBLE, exit.findViewById(R.id.container_rating).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.container_exit_alert_message).getVisibility());

        // 3 stars (not above 3): thanks, no store page, the dialog stays; no dismisses it.
        userRates(exit.findViewById(R.id.rating_bar_exit), 3);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // 3 stars gives a thank-you toast, no launch, and leaves the dialog open.
        assertTrue(exit.isShowing());
        // No closes the dialog after idle and keeps the activity running.
        exit.findViewById(R.id.exit_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        // Rated: the next back shows the plain message; yes finishes.
        main.onBackPressed();
        assertTrue(exit.isShowing());
        assertEquals(View.GONE, exit.findViewById(R.id.container_rating).getVisibility());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.container_exit_alert_message).getVisibility());
        // Yes finishes the activity.
        exit.findViewById(R.id.exit_yes).performClick();
        assertTrue(main.isFinishing());

        // Above 3 stars on a fresh rating row: the store page, and the dialog closes.
        LanguagePrefs.getInstance(main).putBoolean("is_exit_rating", false);
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        other.onBackPressed();
        Dialog exit2 = ShadowDialog.getLatestDialog();
        // 4 stars is above 3, so the store page opens and the dialog closes.
        userRates(exit2.findViewById(R.id.rating_bar_exit), 4);
        Intent store = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        assertFalse(exit2.isShowing());
    }

    @Test
    public void micTextFieldAndCameraOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ViewIds.iv_mic_main).performClick();
        Intent mic = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleTranslate.class.getName(), mic.getComponent().getClassName());
        // The mic and text entry both open SimpleTranslate and differ only in the mic extra, "micc
        // " with its trailing space or "keybored".
        assertEquals("micc ", mic.getStringExtra("mic"));
        main.findViewById(ViewIds.enter_uesr_ed).performClick();
        assertEquals("keybored", shadowOf(main).getNextStartedActivity().getStringExtra("mic"));

        // The camera button asks for the camera permission; denied, a toast and no screen.
        main.findViewById(ViewIds.btn_camera_main).performClick();
        // The camera button first asks for the camera permission, which the shadow records.
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        // The permission request is itself recorded as a launch, so it is taken off the queue
        // before the no-launch check below.
        shadowOf(main).getNextStartedActivity(); // the system's permission request screen
        // Denial is delivered by calling onRequestPermissionsResult with the recorded request
        // code, giving a toast and no camera screen.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Granted, the camera screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(ViewIds.btn_camera_main).performClick();
        assertEquals(NewUziMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
