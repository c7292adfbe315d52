/*
 * Runs the home screen. onCreate hooks each clickable view to the one onClick dispatcher, binds a
 * live history list to HistoryAdapter and builds the exit dialog. onResume then loads the source
 * and target language fields from LanguagePrefs, and for premium users it hides the ad and
 * remove-ads views. The eight language fields are a working copy of eight preference keys. They
 * are written back when the user swaps languages or returns from the picker with request code 1.
 * History rows call back through HistoryClickListener to open, delete or favourite items through
 * the DAO. The back key uses exitDialog, so showExitDialog must have run in onCreate first.
 */
package com.ixtetor.example.document.cameratranslation.activities

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.ViewIds
import app.ui.adapters.HistoryAdapter
import app.ads.AdMobManager
import app.ads.AdSlot
import app.ads.FacebookAdManager
import com.example.camera.translator.core.callbacks.HistoryClickListener
import app.translation.dao.TranslationDao
import app.translation.dao.TranslationDao_Impl
import app.translation.dao.TranslationLiveData
import com.example.camera.translator.core.data.entity.TranslationItem
import app.camera.HistoryObserver
import app.camera.MainRatingListener
import app.camera.MainScrollListener
import app.camera.RecyclerScrollListener
import app.camera.MainCameraPermissionListener
import app.image.LanguagePrefs

import app.shared.state.global.runtime.holder.AppState
import com.nabinbhandari.android.permissions.Permissions

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixtetor.example.document.cameratranslation.database.TranslationDb

import androidx.appcompat.app.AppCompatActivity
import androidx.room.RoomSQLiteQuery

import realtime.Fastmover.cameratranslator.R

/**
 * Serves as the click listener for every registered view and as the adapter's
 * HistoryClickListener, so one instance handles both menu taps and list-row actions.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener, HistoryClickListener {

    /**
     * Set in onCreate; every read and write below uses a safe call, so a null store skips them
     * without error.
     */
    var prefs: LanguagePrefs? = null

    @JvmField var historyAdapter: HistoryAdapter? = null

    /**
     * Supplies the DAO for the history query and for delete and favourite writes; when
     * getTranslationDao returns null, those actions are skipped.
     */
    var database: TranslationDb? = null

    /**
     * Assigned only by showExitDialog, which onCreate and premium onResume both call; reading it
     * before onCreate reaches that call throws UninitializedPropertyAccessException.
     */
    lateinit var exitDialog: Dialog

    @JvmField var nativeAdHelper: AdMobManager? = null

    @JvmField var adManager: FacebookAdManager? = null

    /**
     * Each side has four values, and each maps to one preference key, for example sourceLangCode
     * to lang_from_code; missing keys load as empty strings.
     */
    var sourceLangName: String? = null
    var sourceLangCode: String? = null
    var sourceLangSupport: String? = null
    var sourceLangMeaning: String? = null
    var targetLangName: String? = null
    var targetLangCode: String? = null
    var targetLangSupport: String? = null
    var targetLangMeaning: String? = null
    @JvmField var rating = 1


    /**
     * database must be set before the history query reads it, and setContentView must come before
     * any findViewById.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        prefs = LanguagePrefs.getInstance(this)
        database = TranslationDb.getInstance(this)
        nativeAdHelper = AdMobManager(this)
        adManager = FacebookAdManager(this)

        findViewById<RelativeLayout>(ViewIds.nav_rate_us).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.nav_history).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.nav_share).setOnClickListener(this)

        findViewById<EditText>(ViewIds.enter_uesr_ed).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.iv_menu_drawer).setOnClickListener(this)
        findViewById<EditText>(ViewIds.enter_uesr_ed).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.iv_mic_main).setOnClickListener(this)
        findViewById<FloatingActionButton>(ViewIds.btn_camera_main).setOnClickListener(this)

        findViewById<ConstraintLayout>(ViewIds.nav_remove_ad).setOnClickListener(this)

        findViewById<RelativeLayout>(ViewIds.layout_main_src_lang).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIds.layout_main_tar_lang).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.iv_switch_lang_main).setOnClickListener(this)

        findViewById<NestedScrollView>(ViewIds.Scrollview).setOnScrollChangeListener(
            MainScrollListener(
                this
            )
        )
        findViewById<RecyclerView>(ViewIds.rv_history_main).addOnScrollListener(
            RecyclerScrollListener(
                this
            )
        )

        // Live query over all saved translations for the history list
        val translationDao = database?.getTranslationDao()
        // Typed LiveData<*> because the wrapper's element type is not fixed here; the observer is
        // HistoryObserver<Any> to match.
        val translations: LiveData<*>?
        if (translationDao != null) {
            // The cast to TranslationDao_Impl reaches its __db query executor; any other
            // TranslationDao implementation would throw ClassCastException. acquire takes the SQL
            // and its bind-argument count, which is 0 because the query has no placeholders.
            val daoImpl = translationDao as TranslationDao_Impl
            val query = RoomSQLiteQuery.acquire("select * from TranslationTable", 0)
            translations = TranslationLiveData(daoImpl, daoImpl.__db.queryExecutor, query).liveData
        } else {
            translations = null
        }
        historyAdapter = HistoryAdapter()
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(ViewIds.rv_history_main).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(ViewIds.rv_history_main).adapter = historyAdapter
        historyAdapter?.listener = this
        // With this activity as LifecycleOwner, updates arrive only while it is started, and the
        // observer is removed when it is destroyed. If the DAO was null, nothing is observed and
        // the list stays empty.
        translations?.observe(this, HistoryObserver<Any>(this))

        showExitDialog()

        // Handler() binds to the current looper, so the Runnable runs once on the main thread
        // about 600 ms after onCreate.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                findViewById<ConstraintLayout>(ViewIds.nav_remove_ad).startAnimation(
                    AnimationUtils.loadAnimation(
                        applicationContext,
                        R.anim.zoomin_out
                    )
                )
            }
        }, 600)
    }

    /**
     * Reloads the pair on every resume, so choices saved by other screens show up here. A null
     * prefs leaves all eight fields null.
     */
    override fun onResume() {
        super.onResume()
        this.sourceLangName = prefs?.preferences?.getString("lang_from_name", "")
        this.sourceLangCode = prefs?.preferences?.getString("lang_from_code", "")
        this.sourceLangSupport = prefs?.preferences?.getString("lang_from_support", "")
        this.sourceLangMeaning = prefs?.preferences?.getString("lang_from_meaning", "")
        this.targetLangName = prefs?.preferences?.getString("lang_to_name", "")
        this.targetLangCode = prefs?.preferences?.getString("lang_to_code", "")
        this.targetLangSupport = prefs?.preferences?.getString("lang_to_support", "")
        this.targetLangMeaning = prefs?.preferences?.getString("lang_to_meaning", "")
        findViewById<TextView>(ViewIds.tv_src_lang_main).text = sourceLangName
        findViewById<TextView>(ViewIds.tv_tar_lang_main).text = targetLangName


        // Premium users get a rebuilt exit dialog that skips the ad load. Each view is
        // null-checked, so ids absent from this layout are skipped. INVISIBLE keeps the views'
        // space in the layout, unlike GONE.
        val z = LanguagePrefs.getInstance(this).preferences.getBoolean("is_premium", false)

        if (z) {
            showExitDialog()

            if (findViewById<FrameLayout>(ViewIds.admob_layout_native_main) != null)
                findViewById<FrameLayout>(ViewIds.admob_layout_native_main).visibility =
                    View.INVISIBLE
            if (findViewById<FrameLayout>(ViewIds.admob_layout_native_splash) != null)
                findViewById<FrameLayout>(ViewIds.admob_layout_native_splash).visibility =
                    View.INVISIBLE
            if (findViewById<FrameLayout>(ViewIds.admob_layout_native_splash2) != null)
                findViewById<FrameLayout>(ViewIds.admob_layout_native_splash2).visibility =
                    View.INVISIBLE


            // clearAnimation stops the animation started in onCreate before the entry is hidden.
            if (findViewById<ConstraintLayout>(ViewIds.nav_remove_ad) != null) {
                findViewById<ConstraintLayout>(ViewIds.nav_remove_ad).clearAnimation()
                findViewById<ConstraintLayout>(ViewIds.nav_remove_ad).visibility = View.INVISIBLE
            }

            if (findViewById<LinearLayout>(ViewIds.layout_nav_remove_ad) != null) {
                findViewById<LinearLayout>(ViewIds.layout_nav_remove_ad).visibility = View.INVISIBLE
            }
        }
    }


    /**
     * Shows the given container only after a successful load; a failed load leaves its visibility
     * as it was.
     */
    class AdVisibilityListener(val layout: RelativeLayout) :
        AdMobManager.AdLoadListener {

        override fun onLoaded() {
            layout.visibility = View.VISIBLE
        }

        override fun onLoadFailed() {}
    }

    /**
     * Each call builds a new dialog and replaces exitDialog. setCancelable(false) blocks back and
     * outside touches, so only the buttons or a high rating close it. The rating and message
     * sections are exclusive, chosen by is_exit_rating, and re-chosen on every dismiss.
     */
    fun showExitDialog() {


        // A separate AdMobManager from nativeAdHelper, used only for the exit-dialog ad.
        val adMob = AdMobManager(this)
        this.exitDialog = Dialog(this, R.style.exitDialog)
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        exitDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        exitDialog.setContentView(R.layout.dlg_exit)
        exitDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val window = exitDialog.window
        // Sets the dim behind the dialog, enabled by FLAG_DIM_BEHIND, to half strength.
        if (window != null) window.setDimAmount(0.5f)
        exitDialog.setCancelable(false)
        // The as-casts throw if dlg_exit lacks these ids or uses other view types.
        val adLayout = exitDialog.findViewById(R.id.ad_layout_exit) as FrameLayout

        val adContainer =
            exitDialog.findViewById<RelativeLayout>(R.id.container_ad_exit) as RelativeLayout
        val ratingContainer =
            exitDialog.findViewById<RelativeLayout>(R.id.container_rating) as RelativeLayout
        val messageContainer =
            exitDialog.findViewById<RelativeLayout>(R.id.container_exit_alert_message) as RelativeLayout

        val ratingBar = exitDialog.findViewById<RatingBar>(R.id.rating_bar_exit)

        val yesButton = exitDialog.findViewById<TextView>(R.id.exit_yes)
        val noButton = exitDialog.findViewById<TextView>(R.id.exit_no)

        // Both buttons dismiss through getExitDialog, which returns the current exitDialog field
        // rather than the dialog these views belong to; yes also finishes the activity.
        yesButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                getExitDialog(this@MainActivity).dismiss()
                finish()
            }
        })


        noButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                getExitDialog(this@MainActivity).dismiss()
            }
        })

        val z = LanguagePrefs.getInstance(this).preferences.getBoolean("is_premium", false)

        // Only non-premium users load the native ad into the frame, and the loaded ad makes
        // adContainer visible.
        if (!z) {
            adMob.loadNativeAd(
                adLayout,
                R.layout.exit_native_admob,
                true,
                AdSlot.EXIT_NATIVE_AM
            )
            adMob.adLoadListener = AdVisibilityListener(adContainer)
        }



        // Example: before any rating, is_exit_rating is false, so the rating bar shows and the
        // message is hidden; after one rating, the message shows instead.
        val isExitRating =
            LanguagePrefs.getInstance(this).preferences.getBoolean("is_exit_rating", false)
        if (isExitRating) {
            ratingContainer.visibility = View.GONE
            messageContainer.visibility = View.VISIBLE
        } else {
            ratingContainer.visibility = View.VISIBLE
            messageContainer.visibility = View.GONE
        }

        ratingBar.onRatingBarChangeListener =
            object : RatingBar.OnRatingBarChangeListener {
                override fun onRatingChanged(
                    ratingBar: RatingBar,
                    rating: Float,
                    fromUser: Boolean
                ) {
                    // The reset when the dialog closes is no rating.
                    if (!fromUser) return
                    // A rating above 3 opens the store listing built from this package's name and
                    // closes the dialog. A rating of 3 or less only shows a toast and leaves it
                    // open. Either way, is_exit_rating is set to true.
                    if (rating > 3) {
                        val applicationContext = this@MainActivity.applicationContext
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/details?id=" + applicationContext.getPackageName()
                                )
                            )
                        )
                        getExitDialog(this@MainActivity).dismiss()
                    } else {
                        AppState.showToast(this@MainActivity, "Thank you for your feedback")
                    }

                    LanguagePrefs.getInstance(this@MainActivity)
                        .putBoolean("is_exit_rating", true)
                }
            }

        // Resetting the bar to 0 is not fromUser, so the listener ignores it. Re-checking the flag
        // means a rating given in this showing switches the next showing to the message.
        exitDialog.setOnDismissListener {
            ratingBar.rating = 0f

            val isExitRating =
                LanguagePrefs.getInstance(this@MainActivity).preferences
                    .getBoolean("is_exit_rating", false)

            if (isExitRating) {
                ratingContainer.visibility = View.GONE
                messageContainer.visibility = View.VISIBLE
            } else {
                ratingContainer.visibility = View.VISIBLE
                messageContainer.visibility = View.GONE
            }
        }
    }


    /**
     * Passes the item's texts and languages to AppState.openTranslateResult with the tag history;
     * a null item or any null field throws NullPointerException at the !! assertions.
     */
    override fun openHistoryDetail(translation: TranslationItem?) {
      val sourceText= translation?.inputStr
        val targetText=translation?.outputStr
        val source=translation?.inputLanguage
        val target=translation?.outputLanguage
        AppState.openTranslateResult(
            this,
         sourceText!!,
            targetText!!,
            source!!,
            target!!, "history"
        )
    }

    /**
     * Branches compare against R.id, while registration used ViewIds, so a branch runs only when
     * both give the same id value.
     */
    override fun onClick(view: View?) {
        when (view?.id) {


            R.id.iv_menu_drawer -> {
                toggleDrawer()
            }

            R.id.iv_mic_main -> {
                // Assigning intent here replaces the activity's own launch intent with this new
                // one before SimpleTranslate starts; the mic and text-field entries differ only in
                // the mic extra.
                intent = Intent(applicationContext, SimpleTranslate::class.java)
                intent.putExtra("mic", "micc ")
                startActivity(intent)
            }

            R.id.enter_uesr_ed -> {
                intent = Intent(applicationContext, SimpleTranslate::class.java)
                intent.putExtra("mic", "keybored")
                startActivity(intent)
            }

            // Only the camera permission is requested here, and the result is handled by
            // MainCameraPermissionListener.
            R.id.btn_camera_main -> Permissions.check(
                this,
                arrayOf(Manifest.permission.CAMERA),
                null, null, MainCameraPermissionListener(this)
            )


            // toggleDrawer closes the drawer when it is open, then the subscription screen starts
            // with jkey set to main.
            R.id.nav_remove_ad -> {
                toggleDrawer()
                val intent = Intent(this, SubscriptionActivity::class.java)
                intent.putExtra("jkey", "main")
                startActivity(intent)
            }

            R.id.nav_history -> {
                val intent = Intent(this, HistotyActivty::class.java)
                // NEW_TASK together with CLEAR_TASK clears the existing task, this activity
                // included, before the history screen starts.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }


            R.id.nav_rate_us -> {
                // Rating changes go to MainRatingListener; both buttons only dismiss, and back or
                // an outside touch cannot cancel. Any exception during inflation or show is
                // printed, and the tap does nothing more.
                try {
                    AlertDialog.Builder(this).let {
                        val ratingView =
                            (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                                R.layout.rating,
                                null
                            )
                        val ratingBar = ratingView.findViewById<RatingBar>(R.id.ratingBar)

                        ratingBar.onRatingBarChangeListener =
                            MainRatingListener(this)

                        it.setPositiveButton("Later") { dialog, _ -> dialog.dismiss() }
                        it.setNegativeButton("No,Thanks") { dialog, _ -> dialog.dismiss() }
                        it.setCancelable(false)
                        it.setView(ratingView)
                        it.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // Sends a fixed plain-text message through ACTION_SEND, started directly without a
            // chooser.
            R.id.nav_share -> {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey check out my app at: https://play.google.com/store/apps/details?id=com.example.app"
                )
                intent.type = "text/plain"
                startActivity(intent)
            }
            // onActivityResult treats a returned from extra of src_lang as the source side and any
            // other value as the target side.
            R.id.layout_main_src_lang -> AppState.openLangPicker(this, "src_lang")
            R.id.layout_main_tar_lang -> AppState.openLangPicker(this, "tar_lang")





            // Copies both sides to temporaries, then swaps all four values per side, updates both
            // labels and writes all eight keys, so the next onResume reload keeps the swap.
            // Example: English to French becomes French to English.
            R.id.iv_switch_lang_main -> {
                val name_from = sourceLangName
                val code_from = sourceLangCode
                val support_from = sourceLangSupport
                val meaning_from = sourceLangMeaning

                val name_to = targetLangName
                val code_to = targetLangCode
                val support_to = targetLangSupport
                val meaning_to = targetLangMeaning

                sourceLangName = name_to
                sourceLangCode = code_to
                sourceLangSupport = support_to
                sourceLangMeaning = meaning_to

                targetLangName = name_from
                targetLangCode = code_from
                targetLangSupport = support_from
                targetLangMeaning = meaning_from

                findViewById<TextView>(ViewIds.tv_src_lang_main).text = sourceLangName
                findViewById<TextView>(ViewIds.tv_tar_lang_main).text = targetLangName


                prefs?.putString("lang_from_name", sourceLangName)
                prefs?.putString("lang_from_code", sourceLangCode)
                prefs?.putString("lang_from_meaning", sourceLangMeaning)
                prefs?.putString("lang_from_support", sourceLangSupport)
                prefs?.putString("lang_to_name", targetLangName)
                prefs?.putString("lang_to_code", targetLangCode)
                prefs?.putString("lang_to_support", targetLangSupport)
                prefs?.putString("lang_to_meaning", targetLangMeaning)
            }
        }
    }

    // View lookup used by the listeners in app.camera
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Returns the given activity's exitDialog field at call time; callers pass this activity, so
     * it is the most recently built dialog.
     */
    fun getExitDialog(activity: MainActivity): Dialog {
        return activity.exitDialog
    }

    /**
     * Looks the drawer up on each call; it opens with animation when closed and closes when open.
     */
    fun toggleDrawer() {
        if (findViewById<DrawerLayout>(ViewIds.drawer_home).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(ViewIds.drawer_home).closeDrawer(
                GravityCompat.START
            )
        } else {
            findViewById<DrawerLayout>(ViewIds.drawer_home).openDrawer(
                GravityCompat.START,
                true
            )
        }
    }

    /**
     * super is never called, so back either closes an open drawer or shows the exit dialog, and
     * the activity finishes only through the dialog's yes button.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(ViewIds.drawer_home).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(ViewIds.drawer_home).closeDrawer(
                GravityCompat.START
            )
        } else {
            exitDialog.show()
        }
    }

    /**
     * A null DAO skips the delete; a null item throws at the id assertion.
     */
    override fun deleteHistoryItem(translation: TranslationItem?) {
        val translationDao: TranslationDao? = database?.getTranslationDao()
        if (translationDao != null) {

            (translationDao as TranslationDao_Impl).deleteById(translation?.id!!)
        }
    }

    /**
     * Stores whatever isfav the item already carries, keyed by its id; no toggling happens here,
     * and a null item throws.
     */
    override fun updateHistoryFavorite(translation: TranslationItem?) {
        val translationDao: TranslationDao? = database?.getTranslationDao()
        if (translationDao != null) {

            (translationDao as TranslationDao_Impl).updateIsFav(translation!!.isfav, translation.id)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // This runs only for request code 1 and a result other than RESULT_CANCELED. The intent is
        // then asserted non-null.
        if (requestCode == 1 && resultCode != RESULT_CANCELED) {
            // The five extras carry one picked language, and from decides which side they replace.
            val from = intent!!.getStringExtra("from")
            val langName = intent.getStringExtra("lang_name")
            val langCode = intent.getStringExtra("lang_code")
            val supportLangCode = intent.getStringExtra("support_lang_code")
            val langMeaning = intent.getStringExtra("lang_meaning")
            // Each side defers its last preference write into key and value, done once after the
            // branch. The source side defers lang_from_support and the target side
            // lang_to_meaning, so each side writes all four of its keys. A null prefs returns
            // early instead.
            var key: String?= null
            var value: String? = null
            // Any other from value, null included, updates the target side.
            if (from == "src_lang") {
                this.sourceLangName = langName
                this.sourceLangCode = langCode
                this.sourceLangSupport = supportLangCode
                this.sourceLangMeaning = langMeaning
                findViewById<TextView>(ViewIds.tv_src_lang_main).text = sourceLangName
                prefs?.putString("lang_from_name", sourceLangName)
                prefs?.putString("lang_from_code", sourceLangCode)
                prefs?.putString("lang_from_meaning", sourceLangMeaning)
                if (prefs != null) {
                    key = "lang_from_support"
                    value = this.sourceLangSupport
                } else {
                    return
                }
            } else {
                this.targetLangName = langName
                this.targetLangCode = langCode
                this.targetLangSupport = supportLangCode
                this.targetLangMeaning = langMeaning
                findViewById<TextView>(ViewIds.tv_tar_lang_main).text = targetLangName
                prefs?.putString("lang_to_name", targetLangName)
                prefs?.putString("lang_to_code", targetLangCode)
                prefs?.putString("lang_to_support", targetLangSupport)
                if (prefs != null) {
                    key = "lang_to_meaning"
                    value = this.targetLangMeaning
                } else {
                    return
                }
            }
            prefs?.putString(key, value)
        }
    }
}
