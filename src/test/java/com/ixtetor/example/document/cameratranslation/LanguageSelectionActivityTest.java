/*
 * Drives the language picker under Robolectric: a picker is opened with a from extra naming the
 * side being chosen, its search field is typed into, and a row is tapped to finish it. shown idles
 * the main looper so each search takes effect, then reads the adapter's item names and
 * cross-checks the first drawn row. A pick finishes the picker with result code 1 and an intent
 * carrying the language's name, codes, native name and the side it was picked for, which differs
 * from the side it was opened for once the other button is tapped.
 */
package com.ixtetor.example.document.cameratranslation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.ui.adapters.LanguageAdapter;
import app.utils.AppUtilsKt;

import com.ixtetor.example.document.cameratranslation.activities.LanguageSelectionActivity;
import com.ixtetor.example.document.cameratranslation.activities.SplashActivity;
import com.ixtetor.example.document.cameratranslation.models.LanguageModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import realtime.Fastmover.cameratranslator.R;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest {

    @Before
    public void seedLanguagesThroughTheSplash() {
        // Only create() runs on the splash screen, before each test; the pickers opened afterwards
        // are expected to show English and French on their buttons and the full language list.
        Robolectric.buildActivity(SplashActivity.class).create();
    }

    // The picker as the main screen opens it (AppState.openLangPicker).
    private static LanguageSelectionActivity open(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageSelectionActivity.class).putExtra("from", from);
        // setup runs create, start and resume, so the list, buttons and search field are ready
        // when the test reads them.
        return Robolectric.buildActivity(LanguageSelectionActivity.class, intent).setup().get();
    }

    private static List<String> shown(LanguageSelectionActivity picker) {
        RecyclerView list = picker.findViewById(ViewIds.rv_languages);
        // Idling first runs any filtering and layout queued by a setText, so the adapter and drawn
        // rows reflect the latest query.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Names come from the adapter's items, not from drawn children, so every match is
            // counted even if only some rows are laid out.
            names.add(((LanguageAdapter) list.getAdapter()).items.get(i).getLangName());
        }
        // The first drawn row must show the first item's name, tying the adapter's list to the
        // screen; with no matches there is no row to check.
        if (!names.isEmpty()) {
            assertEquals(names.get(0), ((TextView) list.getChildAt(0).findViewById(ViewIds.tv_lang_title)).getText().toString());
        }
        return names;
    }

    private static int background(LanguageSelectionActivity picker, int id) {
        // Returns the resource id the view's background was built from, which tells the selected
        // button background from the unselected one.
        return shadowOf(picker.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void searchThenPickReturnsTheLanguageForItsSide() {
        // Opened for the target side, the target button carries the selected background.
        LanguageSelectionActivity picker = open("tar_lang");
        assertEquals("English", ((TextView) picker.findViewById(ViewIds.btn_src)).getText().toString());
        assertEquals("French", ((TextView) picker.findViewById(ViewIds.btn_tar)).getText().toString());
        assertEquals(R.drawable.bg_button_selected, background(picker, ViewIds.layout_lang_tar_button));
        List<String> all = new ArrayList<>();
        for (LanguageModel m : AppUtilsKt.getLanguageModels()) {
            all.add(m.getLangName());
        }
        // Before any search the picker shows every language model, in the same order as
        // AppUtilsKt.getLanguageModels.
        assertEquals(all, shown(picker));

        ((EditText) picker.findViewById(ViewIds.etSearch)).setText("germ");
        assertEquals(List.of("German"), shown(picker));
        ((RecyclerView) picker.findViewById(ViewIds.rv_languages)).getChildAt(0).performClick();

        assertTrue(picker.isFinishing());
        // Result code 1 marks a completed pick; the five extras are joined with spaces for one
        // assertion, and from repeats tar_lang because the picker was opened for the target.
        assertEquals(1, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("German de de-DE Deutsch tar_lang", result.getStringExtra("lang_name") + " " + result.getStringExtra("lang_code") + " "
                + result.getStringExtra("support_lang_code") + " " + result.getStringExtra("lang_meaning") + " " + result.getStringExtra("from"));
    }

    @Test
    public void searchIgnoresCaseStartsFromTheFullListAndClears() {
        LanguageSelectionActivity picker = open("src_lang");
        EditText search = picker.findViewById(ViewIds.etSearch);
        View clear = picker.findViewById(ViewIds.et_cross_ly);
        // The clear cross starts hidden while the search field is empty.
        assertEquals(View.GONE, clear.getVisibility());
        int all = shown(picker).size();

        search.setText("CH");
        // The match ignores case and may fall anywhere in the name: "CH" keeps Czech, Dutch and
        // French for their endings, in the full list's order.
        assertEquals(List.of("Chichewa", "Chinese", "Czech", "Dutch", "French"), shown(picker));
        assertEquals(View.VISIBLE, clear.getVisibility());
        // A shorter query widens again: it filters the full list, not the last result.
        search.setText("c");
        assertTrue(shown(picker).contains("Catalan"));
        search.setText("zzz");
        // A query matching nothing leaves an empty list, for which shown skips its first-row
        // check.
        assertEquals(List.of(), shown(picker));

        // The cross empties the field, hides itself again and restores the whole list, measured
        // against the count taken before any search.
        clear.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(all, shown(picker).size());
    }

    @Test
    public void sourceAndTargetButtonsSwitchTheSideOfThePick() {
        // Each case opens the picker for one side and expects the pick to come back for the other
        // side after the other button is tapped.
        String[][] cases = {{"src_lang", "tar_lang"}, {"tar_lang", "src_lang"}};
        for (String[] c : cases) {
            LanguageSelectionActivity picker = open(c[0]);
            // opened is the button for the side the picker was opened for, expected selected at
            // first; switched is the other one.
            int opened = c[0].equals("src_lang") ? ViewIds.layout_lang_src_button : ViewIds.layout_lang_tar_button;
            int switched = c[0].equals("src_lang") ? ViewIds.layout_lang_tar_button : ViewIds.layout_lang_src_button;
            assertEquals(R.drawable.bg_button_selected, background(picker, opened));
            assertEquals(R.drawable.bg_button_unselected, background(picker, switched));
            // Tapping the other button moves the selected background to it and the unselected one
            // to the opened side.
            picker.findViewById(switched).performClick();
            assertEquals(R.drawable.bg_button_unselected, background(picker, opened));
            assertEquals(R.drawable.bg_button_selected, background(picker, switched));
            // shown is called for its idle and first-row check, so the first row is laid out
            // before it is tapped; with no search that row is Afrikaans.
            shown(picker);
            ((RecyclerView) picker.findViewById(ViewIds.rv_languages)).getChildAt(0).performClick();
            // from names the switched side, so opening with src_lang yields "Afrikaans tar_lang"
            // and the reverse yields "Afrikaans src_lang".
            assertEquals("Afrikaans " + c[1], shadowOf(picker).getResultIntent().getStringExtra("lang_name") + " "
                    + shadowOf(picker).getResultIntent().getStringExtra("from"));
        }
    }
}
