/*
 * Lets the user pick a source or target language from a searchable list and hands the choice back
 * to the screen that opened it. onCreate labels the two side buttons with names saved in
 * LanguagePrefs, highlights the side named by the "from" extra, and builds the list only when the
 * intent carries extras. Each edit of the search field toggles the clear button and calls the
 * top-level filterLanguages, which scans langList and replaces the adapter's items. A row tap
 * comes back through LanguageInterface as onLanguageSelected, which packs the choice into a result
 * intent and finishes.
 */
package com.ixtetor.example.document.cameratranslation.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.ViewIds
import app.camera.LanguageSearchClearListener
import app.camera.SourceLangClickListener
import app.camera.TargetLangClickListener
import app.ui.adapters.LanguageAdapter
import app.image.LanguagePrefs
import app.ui.LanguageInterface

import app.utils.getLanguageModels

import com.ixtetor.example.document.cameratranslation.models.LanguageModel

import java.util.Locale

import realtime.Fastmover.cameratranslator.R

class LanguageSelectionActivity : AppCompatActivity(), LanguageInterface {
    var adapter: LanguageAdapter? = null
    private var prefs: LanguagePrefs? = null
    private var srcLangName:String? = null
    private var tarLangName:String? = null
    @JvmField var fromSource: String? = null
    /**
     * Full, unfiltered list that filterLanguages searches; it is assigned only in
     * setupLanguageList, which onCreate calls only when the intent has extras.
     */
    lateinit var langList : List<LanguageModel>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_selection)
        prefs = LanguagePrefs.getInstance(this)
        // Each key falls back to an empty string when it was never written; SplashActivity writes
        // these keys with an English-to-French pair on first run.
        srcLangName = prefs?.preferences?.getString("lang_from_name", "")
        val srcLangCode = prefs?.preferences?.getString("lang_from_code", "")
        val srcLangSupport = prefs?.preferences?.getString("lang_from_support", "")
        val srcLangMeaning = prefs?.preferences?.getString("lang_from_meaning", "")
        tarLangName = prefs?.preferences?.getString("lang_to_name", "")
        val tarLangCode = prefs?.preferences?.getString("lang_to_code", "")
        val tarLangSupport = prefs?.preferences?.getString("lang_to_support", "")
        val tarLangMeaning = prefs?.preferences?.getString("lang_to_meaning", "")
        findViewById<TextView>(ViewIds.btn_tar).text = tarLangName
        findViewById<TextView>(ViewIds.btn_src).text = srcLangName
        val bundle = intent.extras
        if (bundle != null) {
            fromSource = bundle.getString("from")
            // Any other value, including a missing "from" extra, highlights the target button, and
            // onLanguageSelected then treats the pick as the target language.
            if (fromSource == "src_lang") {
                findViewById<ConstraintLayout>(ViewIds.layout_lang_src_button)
                        .setBackgroundResource(R.drawable.bg_button_selected)
                findViewById<ConstraintLayout>(ViewIds.layout_lang_tar_button)
                        .setBackgroundResource(R.drawable.bg_button_unselected)
            } else {
                findViewById<ConstraintLayout>(ViewIds.layout_lang_src_button)
                        .setBackgroundResource(R.drawable.bg_button_unselected)
                findViewById<ConstraintLayout>(ViewIds.layout_lang_tar_button)
                        .setBackgroundResource(R.drawable.bg_button_selected)
            }
            setupLanguageList()
        }
        findViewById<LinearLayout>(ViewIds.et_cross_ly).setOnClickListener(LanguageSearchClearListener(this))

        findViewById<ConstraintLayout>(ViewIds.layout_lang_src_button).setOnClickListener(SourceLangClickListener(this))
        findViewById<ConstraintLayout>(ViewIds.layout_lang_tar_button).setOnClickListener(TargetLangClickListener(this))
        findViewById<EditText>(ViewIds.etSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The clear button shows only while the query has text, so deleting the last
                // character hides it again.
                findViewById<LinearLayout>(ViewIds.et_cross_ly).visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                filterLanguages(this@LanguageSelectionActivity, s.toString())
            }
        })
    }


    // View lookup used by the listeners in app.camera
    fun findCachedView(id: Int): View? = findViewById(id)

    fun setupLanguageList() {
        adapter = LanguageAdapter()
        val layoutManager = LinearLayoutManager(this@LanguageSelectionActivity, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(ViewIds.rv_languages).layoutManager = layoutManager
        findViewById<RecyclerView>(ViewIds.rv_languages).adapter = adapter
        // The adapter reports row taps to this activity through LanguageInterface, ending in
        // onLanguageSelected.
        adapter?.listener = this
        val languageList = getLanguageModels()
        // langList is filled by its own getLanguageModels call and stays the full list, while the
        // adapter's items are later replaced by filtered lists.
        langList = getLanguageModels()
        adapter?.items = languageList
        adapter?.notifyDataSetChanged()


    }

    override fun onLanguageSelected(langName: String?, langCode: String?, supportLangCode: String?, langMeaning: String?) {
        if (fromSource == "src_lang") {
            srcLangName = langName
        } else {
            tarLangName = langName
        }
        val intent = Intent()
        intent.putExtra("lang_name", langName)
        intent.putExtra("lang_code", langCode)
        intent.putExtra("support_lang_code", supportLangCode)
        intent.putExtra("lang_meaning", langMeaning)
        intent.putExtra("from", fromSource)
        // Result code 1 is used instead of RESULT_OK, which is -1, so the caller must check for 1;
        // the "from" extra tells it which side to update.
        setResult(1, intent)
        finish()
    }




}
 /**
  * Matching lowercases both sides with Locale.ROOT, so it ignores case and the device locale:
  * query "FR" matches "French", and an empty query matches every language.
  */
 private fun filterLanguages(activity: LanguageSelectionActivity, query: String) {
     val filteredList: MutableList<LanguageModel> = ArrayList()
     for (language in activity.langList) {
         if (language.langName.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))) {
             filteredList.add(language)
         }
         // the adapter is refreshed on every pass over the list
         activity.adapter?.items = filteredList
         activity.adapter?.notifyDataSetChanged()
     }

 }
