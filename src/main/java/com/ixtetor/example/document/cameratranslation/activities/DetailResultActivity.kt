/*
 * Shows one translation passed in through intent extras (language names, input word and translated
 * text) and lets the user hear the translation through TextToSpeech or copy it to the clipboard.
 * onCreate fills the views, picks whether the speaker is enabled and, for non-premium users,
 * starts loading a native AdMob ad and, when the "from" extra contains "scan", a Facebook
 * interstitial whose error callback falls back to an AdMob interstitial. Each back press adds one
 * to an "uzi" counter in the activity's own preferences, and onCreate shows a rating dialog when
 * that stored counter equals three. The speech engine is created in onCreate, released in onPause
 * and recreated in onResume, and views are looked up through a per-id cache.
 */
package com.ixtetor.example.document.cameratranslation.activities

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.core.ViewIds
import app.ads.AdMobManager
import app.ads.AdSlot
import app.ads.FacebookAdManager
import app.camera.DetailRatingListener
import app.camera.DismissClickListener
import app.camera.FirstTimeDialogListener
import app.camera.DetailAdLoadListener
import app.image.LanguagePrefs
import app.shared.state.global.runtime.holder.AppState
import com.ixtetor.example.document.cameratranslation.models.LanguageModel
import realtime.Fastmover.cameratranslator.R
import java.util.Locale

/**
 * Acts as its own click listener, TextToSpeech init callback and listener for both ad managers, so
 * the ad, speech and view paths all meet in this one object.
 */
class DetailResultActivity : AppCompatActivity(),
    View.OnClickListener, TextToSpeech.OnInitListener,
    AdMobManager.InterstitialListener, FacebookAdManager.InterstitialEventListener {

    lateinit var admobAdsManager: AdMobManager
    lateinit var facebookAdsManager: FacebookAdManager

    lateinit var prefs: SharedPreferences
    var fromSource: String? = null

    /**
     * Both branches call BackNavigation.onBack and add one to the stored counter. Only a scan
     * source also tries an interstitial: Facebook first, and AdMob only when showInterstitial
     * returns false.
     */
    override fun onBackPressed() {
        if (fromSource != null && fromSource!!.contains("scan")) {
            BackNavigation.onBack(this)
            saveCounter("uzi", ++openCount)
            if (!facebookAdsManager.showInterstitial()) {
                admobAdsManager.tryShowInterstitial()
            }
        } else {
            BackNavigation.onBack(this)
            saveCounter("uzi", ++openCount)
        }

    }

    override fun onAdDismissed() {

    }

    override fun onAdClicked2() {

    }

    override fun onLoggingImpression2() {

    }

    override fun onAdLoaded2() {

    }

    /**
     * Runs when an interstitial closes; it falls back to the default back handling and adds one to
     * the stored counter again.
     */
    override fun onAdClosed() {
        super.onBackPressed()
        saveCounter("uzi", ++openCount)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.iv_arrow_back) {
                onBackPressed()
            } else if (v.id == R.id.iv_speaker_translated_word_history) {
                // ttsSupported becomes true only in onCreate's extras branch, after targetLangCode
                // has already passed a non-null check, so that code is set here.
                if (ttsSupported) {
                    val word = translatedText!!
                    val langCode = targetLangCode!!
                    // Some codes need an explicit country, for example "tl" becomes Locale("fil",
                    // "PH"); any code not listed, such as "de", becomes Locale("de") with no
                    // country.
                    when (langCode) {
                        "en" -> {
                            locale = Locale("en", "US")
                            tts?.language = locale
                        }
                        "fr" -> {
                            tts?.language = Locale.FRANCE
                        }
                        "zh" -> {
                            tts?.language = Locale.CHINA
                        }
                        "tl" -> {
                            locale = Locale("fil", "PH")
                            tts?.language = locale
                        }
                        "sq" -> {
                            locale = Locale("sq", "AL")
                            tts?.language = locale
                        }
                        "id" -> {
                            locale = Locale("id", "ID")
                            tts?.language = locale
                        }
                        else -> {
                            locale = Locale(langCode)
                            tts?.language = locale
                        }
                    }

                    // This is the speak overload that takes a HashMap of parameters. QUEUE_FLUSH
                    // drops whatever is queued or playing, so repeated taps restart the utterance.
                    val params = HashMap<String, String>()
                    params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "UniqueID"
                    tts?.speak(word, TextToSpeech.QUEUE_FLUSH, params)
                } else
                    AppState.showToast(
                        this,
                        resources.getString(R.string.tts_error_lang)
                    )

            } else if (v.id == R.id.iv_copy_translated_word_history) {
                // Copies what the output TextView shows at tap time, with a single space as the
                // clip label.
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        " ",
                        (findCachedView(ViewIds.tv_history_output_word) as TextView).text.toString()
                    )
                )

                AppState.showToast(this, "Translation Copied")
            }
        }
    }

    /**
     * Filled from the "tar_lang_code" extra in onCreate and read when the speaker is tapped.
     */
    var targetLangCode: String? = null

    var translatedText: String? = null
    var locale: Locale? = null

    /**
     * Configures the engine only on SUCCESS, using a rate of 0.7 (slower than normal) and normal
     * pitch. On failure nothing is set, and a tap still calls speak on that engine.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            tts?.setSpeechRate(0.7f)
            tts?.setPitch(1f)

            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                    // isSpeaking is set here and cleared in onDone; onPause reads it to decide
                    // whether to call stop().
                    isSpeaking = true
                }

                override fun onDone(utteranceId: String) {
                    isSpeaking = false
                }

                override fun onError(utteranceId: String) {
                    // Utterance callbacks may arrive off the main thread, so the toast is posted
                    // to the UI thread.
                    this@DetailResultActivity.runOnUiThread(Runnable {
                        AppState.showToast(
                            this@DetailResultActivity,
                            resources.getString(R.string.tts_error_device)
                        )
                    })
                }

                // Newer engines report errors with a code through this overload; it shows the same
                // toast as the older one.
                override fun onError(utteranceId: String?, errorCode: Int) {
                    super.onError(utteranceId, errorCode)
                    this@DetailResultActivity.runOnUiThread(Runnable {
                        AppState.showToast(
                            this@DetailResultActivity,
                            resources.getString(R.string.tts_error_device)
                        )
                    })
                }
            })
        }
    }

    /**
     * Nulled in onPause, so any use must go through a safe call.
     */
    var tts: TextToSpeech? = null

    var isSpeaking = false

    var ttsSupported = false

    override fun onPause() {
        super.onPause()
        // stop() runs only mid-utterance. shutdown() always releases the engine, and onResume
        // makes a new one.
        tts?.apply {
            if (isSpeaking)
                stop()
            shutdown()
        }
        tts = null
    }

    /**
     * onCreate has already built an engine before the first onResume, so this builds one only
     * after onPause has released it.
     */
    override fun onResume() {
        super.onResume()
        if (tts == null) {
            tts = TextToSpeech(this, this, "com.google.android.tts")
        }
    }

    /**
     * Created lazily by findCachedView and keyed by view id.
     */
    var viewCache: HashMap<Int, View?>? = null

    val prefsName = "MyPrefsFile"

    /**
     * Holds the "my_first_time" flag that gates the rating dialog; the "uzi" counter lives in the
     * activity's getPreferences file instead.
     */
    val prefsNameSettings = "MyPrefsFileNothnks"
    val prefsNameInstant = "MyPrefsFileNothnksInstnat"

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_result)
        admobAdsManager = AdMobManager(this)
        facebookAdsManager = FacebookAdManager(this)
        // Premium status defaults to false, so a missing key means ads are loaded.
        val isPremium =
            LanguagePrefs.getInstance(this).preferences.getBoolean(
                "is_premium",
                false
            )
        fromSource = intent.extras?.getString("from")
        if (!isPremium) {
            if (fromSource != null && fromSource!!.contains("scan")) {
                facebookAdsManager.interstitialListener = this
                facebookAdsManager.adSlot = AdSlot.INTER_AT_SCAN_TRANSLATION_FB
                facebookAdsManager.interstitialAd = facebookAdsManager.loadInterstitial()
            }

            // Loads the native ad into the splash native frame with the details-screen slot.
            admobAdsManager.loadNativeAd(
                findCachedView(ViewIds.admob_layout_native_splash) as FrameLayout,
                R.layout.splash_native_admob, true, AdSlot.NATIVE_AT_DETAILS_AM
            )

            admobAdsManager.adLoadListener = DetailAdLoadListener()

        }

        (findCachedView(ViewIds.tv_title_toolbar) as TextView).text =
            resources.getString(R.string.toolbar_label_detail_screen)
        tts = TextToSpeech(this, this, "com.google.android.tts")
        prefs = getSharedPreferences(prefsNameSettings, Context.MODE_PRIVATE)
        val instantPrefs = getSharedPreferences(prefsNameInstant, Context.MODE_PRIVATE)
        // Without extras nothing is shown and onBackPressed runs, but the click listeners below
        // are still attached.
        val extras = intent.extras
        if (extras != null) {
            val inputWord = extras.getString("input")

            translatedText = extras.getString("translated")
            val srcLangCode = extras.getString("src_lang_code")
            targetLangCode = extras.getString("tar_lang_code")

            fromSource = extras.getString("from")

            // A missing "src_lang_code" or "tar_lang_code" extra throws here. getLanguageName also
            // throws for codes it does not know.
            val srcLangName =
                srcLangCode!!.let { getLanguageName(it) }
            val tarLangName =
                targetLangCode!!.let { getLanguageName(it) }

            (findCachedView(ViewIds.tv_lang_detail_input) as TextView).text =
                srcLangName

            (findCachedView(ViewIds.tv_history_input_word) as TextView).text =
                inputWord

            (findCachedView(ViewIds.tv_lang_detail_output) as TextView).text =
                tarLangName

            (findCachedView(ViewIds.tv_history_output_word) as TextView).text =
                translatedText
            findCachedView(ViewIds.container_detail_input)!!.visibility =
                View.VISIBLE
            findCachedView(ViewIds.container_detail_output)!!.visibility =
                View.VISIBLE

            // languages without text-to-speech support get a grey, disabled speaker
            when (targetLangCode!!) {
                "ar", "am", "hy", "be", "bg", "ceb", "co", "ka", "gu", "ht", "he", "hmn",
                "jw", "kn", "kk", "ku", "ky", "lo", "la", "lv", "lt", "mk", "ml", "mi", "mr",
                "mn", "my", "ny", "ps", "fa", "pa", "sd", "su", "tg", "sl", "te", "ur", "xh", "yi" -> {
                    (findCachedView(ViewIds.iv_speaker_translated_word_history) as ImageView).setImageResource(R.drawable.ic_speaker_grey)
                    ttsSupported = false
                }
                else -> {
                    (findCachedView(ViewIds.iv_speaker_translated_word_history) as ImageView).setImageResource(R.drawable.ic_speaker_white)
                    ttsSupported = true
                }
            }
        } else
            onBackPressed()
        findCachedView(ViewIds.iv_arrow_back)!!.setOnClickListener(this)
        findCachedView(ViewIds.iv_speaker_translated_word_history)!!.setOnClickListener(
            this
        )
        findCachedView(ViewIds.iv_copy_translated_word_history)!!.setOnClickListener(
            this
        )

        // Example: when the flag is true and the stored count is 2, this open shows no dialog, the
        // next back press saves 3, and the open after that shows the dialog and saves 0. When the
        // flag is false, openCount keeps its initial 1, so a back press saves 2.
        if (prefs.getBoolean("my_first_time", true)) {
            // Create object of SharedPreferences.
            val sharedPref = getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            //to get the saved data.
            openCount = getPreferences(MODE_PRIVATE)!!.getInt("uzi", 0)
            Log.e("yut", "show" + openCount)
            // show the rating dialog once the counter reaches three, then reset it
            if (openCount == 3) {
                // Any failure while building or showing the dialog is only logged. The counter is
                // still reset afterwards.
                try {
                    val builder = AlertDialog.Builder(this)
                    val inflater =
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val ratingView = inflater.inflate(R.layout.rating, null)!!
                    ratingView.findViewById<RatingBar>(R.id.ratingBar)
                        .setOnRatingBarChangeListener(DetailRatingListener(this))
                    builder.setPositiveButton("Later", DismissClickListener.INSTANCE)
                    builder.setNeutralButton("No,Thanks", FirstTimeDialogListener(this))
                    builder.setCancelable(false)
                    builder.setView(ratingView)
                    builder.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                openCount = 0
                saveCounter("uzi", 0)
            }

        }
    }


    override fun onAdLoaded3() {

    }

    override fun onInterstitialClicked() {

    }

    /**
     * For a scan source this registers itself with AdMob and loads its interstitial under the
     * scan-translation AdMob slot.
     */
    override fun onAdError() {
        if (fromSource != null && fromSource!!.contains("scan")) {
            admobAdsManager.interstitialListener = this
            admobAdsManager.adSlot = AdSlot.INTER_AT_SCAN_TRANSLATION_AM
            admobAdsManager.interstitialAd = admobAdsManager.loadInterstitial()
        }
    }

    /**
     * Mirrors the stored "uzi" value. It is loaded from storage only when "my_first_time" is true
     * and otherwise starts at 1.
     */
    var openCount = 1
    @JvmField var rating = 1
    /**
     * apply() writes to disk in the background, while the new value can be read from the
     * preferences at once.
     */
    fun saveCounter(key: String, value: Int) {
        val editor: SharedPreferences.Editor = getPreferences(MODE_PRIVATE).edit()
        editor.putInt(key, value)
        editor.apply()
    }

    // looks a view up once and keeps it by id
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![viewId]
        // A null from findViewById is stored too, but it counts as a miss, so that id is looked up
        // again on the next call.
        if (view == null) {
            view = findViewById<View>(viewId)
            viewCache!![viewId] = view
        }

        return view
    }

    fun getLanguageName(languageCode: String): String {
        val languageNames = ArrayList<String>()
        val languageCodes = ArrayList<String>()
        // Rebuilt from AppState.getLanguageModels() on every call, so nothing is cached between lookups.
        for (languageModel: LanguageModel in AppState.getLanguageModels()) {
            languageNames.add(languageModel.langName)
            languageCodes.add(languageModel.langCode)
        }
        // Names and codes are built in parallel, so a code's index is its name's index. An unknown
        // code gives index -1, and the get throws IndexOutOfBoundsException.
        return languageNames[languageCodes.indexOf(languageCode)]
    }
}
