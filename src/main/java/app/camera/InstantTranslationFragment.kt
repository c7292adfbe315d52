/*
 * Runs a live camera preview that recognizes text and, on a single tap, translates the tapped text
 * block into the chosen target language, showing the result in a box the user can drag.
 * onCreateView inflates the layout, then uses setupViews to build the gesture detectors and the
 * camera source, and wires the click handlers. onResume reloads the language pair from
 * LanguagePrefs and restarts the camera. A confirmed tap finds the overlay graphic under the
 * finger, starts a TranslateTask whose TranslateViewUpdater fills the box, and stops the preview
 * until startCameraSource clears pendingTranslation. The More button opens the full translation
 * screen, either directly or from an ad-closed callback.
 */
package app.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.ads.AdMobManager
import app.ads.AdSlot
import app.ads.FacebookAdManager
import app.image.LanguagePrefs
import app.ocr.CameraSource
import app.ocr.TextGraphic
import app.ocr.TextProcessor
import app.translate.TranslateTask

import app.shared.state.global.runtime.holder.AppState
import com.google.android.gms.vision.text.TextBlock

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.text.TextRecognizer
import com.ixtetor.example.document.cameratranslation.activities.LanguageSelectionActivity
import com.ixtetor.example.document.cameratranslation.database.TranslationDb
import com.ixtetor.example.document.cameratranslation.ocrUtils.CameraSourcePreview
import com.ixtetor.example.document.cameratranslation.ocrUtils.GraphicOverlay

import java.io.IOException

import realtime.Fastmover.cameratranslator.R

/**
 * Serves as its own click listener for every button and its own touch listener for dragging the
 * result box, and implements the interstitial listener interfaces of both ad managers.
 */
class InstantTranslationFragment: Fragment(), View.OnClickListener, View.OnTouchListener, AdMobManager.InterstitialListener, FacebookAdManager.InterstitialEventListener {


    private lateinit var admobAdsManager: AdMobManager
    private lateinit var facebookAdsManager: FacebookAdManager
    /**
     * Stays null until createCameraSource runs with the camera permission granted, and is reset to
     * null if starting the preview fails.
     */
    private var cameraSource: CameraSource? = null
    private var cameraPreview: CameraSourcePreview? = null
    private var sourceLangLayout: RelativeLayout? = null
    private var flashToggle: ImageView? = null
    private var targetLangLayout: RelativeLayout? = null
    private var graphicOverlay: GraphicOverlay<TextGraphic>? = null
    private var scaleDetector: ScaleGestureDetector? = null
    private var gestureDetector: GestureDetector? = null
    /**
     * Tracks the torch state shown by flashToggle; it starts false, matching UseFlash.
     */
    private var flashOn = false

    @JvmField var resultBox: ConstraintLayout? = null
    @JvmField var resultText: TextView? = null
    @JvmField var translationLayout: ConstraintLayout? = null

    private var crossButton: ImageView? = null
    private var moreButton: TextView? = null

    private var topInstructionLayout: RelativeLayout? = null
    private var topInstructionCross: ImageView? = null
    private var targetLangText: TextView? = null
    private var langPrefs: LanguagePrefs? = null
    private var fromLangName: String? = null
    private var fromLangCode: String? = null
    private var fromLangSupport: String? = null
    private var fromLangMeaning: String? = null
    private var toLangName: String? = null
    private var toLangCode: String? = null
    private var toLangSupport: String? = null
    private var toLangMeaning: String? = null

    /**
     * Set by openTranslator; when true, onResume skips setupViews and only restarts the camera and
     * clears the stale result.
     */
    private var translationRequested = false

    /**
     * Text of the last tapped block; openTranslator passes it on as the source of the full
     * translation.
     */
    private var sourceText: String? = null

    /**
     * True while the preview is stopped after a tap, so Back restarts the camera instead of
     * exiting; startCameraSource sets it back to false.
     */
    private var pendingTranslation = false

    @JvmField var progressBar: ProgressBar? = null

    private var translationTask: TranslateTask? = null

    /**
     * Replaced with a fresh builder on every confirmed tap, so it only ever holds the current
     * block's text plus a trailing space.
     */
    private var recognizedText = StringBuilder()

    /**
     * Offset from the finger's raw screen position to the dragged view's top-left, captured on
     * ACTION_DOWN so the view keeps its grab point while moving.
     */
    private var dragOffsetX = 0f
    private var dragOffsetY = 0f
    /**
     * 0 after a press and 2 once the view has moved.
     */
    private var dragMode = 0
    companion object {
        private const val TAG = ".TAG"

        /**
         * Passed by setupViews into createCameraSource: continuous-video focus is requested and
         * the torch starts off.
         */
        const val AutoFocus = true
        const val UseFlash = false
    }
    /**
     * True from a successful tap until hideResult; it decides what Back and the cross button do.
     */
    var resultVisible = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back is handled in priority order: close an open result box first, then restart a camera
        // frozen by a tap, and only then pass control to AppState.confirmExit.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (resultVisible) {
                    hideResult()
                } else if (pendingTranslation) {
                    startCameraSource()
                } else {
                    activity?.let { AppState.confirmExit(it) }
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()


        // Each language field falls back to an empty string when its key is missing; langPrefs is
        // set in onCreateView, which runs before onResume.
        fromLangName = langPrefs?.preferences?.getString("lang_from_name", "")
        fromLangCode = langPrefs?.preferences?.getString("lang_from_code", "")
        fromLangSupport = langPrefs?.preferences?.getString("lang_from_support", "")
        fromLangMeaning = langPrefs?.preferences?.getString("lang_from_meaning", "")

        toLangName = langPrefs?.preferences?.getString("lang_to_name", "")
        toLangCode = langPrefs?.preferences?.getString("lang_to_code", "")
        toLangSupport = langPrefs?.preferences?.getString("lang_to_support", "")
        toLangMeaning = langPrefs?.preferences?.getString("lang_to_meaning", "")

        targetLangText!!.text = toLangName

        // When returning from the translation screen, the existing source is reused. Otherwise
        // setupViews re-checks the permission and, if it is granted, builds a fresh camera source
        // before the start.
        if (translationRequested) {
            startCameraSource()
            hideResult()
        } else {
            setupViews(view)
            startCameraSource()
        }
    }

    override fun onPause() {
        super.onPause()
        // The camera is let go while the screen is away; onResume starts it again.
        cameraPreview?.stop()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_instant_, container, false)

        // Both detectors are fed every event: their results are stored before the OR, so the
        // second detector is never skipped when the first one consumes the event.
        val onTouchListener = object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val scaleResponse: Boolean = scaleDetector!!.onTouchEvent(event)
                val gestureResponse: Boolean = gestureDetector!!.onTouchEvent(event)
                return scaleResponse || gestureResponse
            }
        }
        view.setOnTouchListener(onTouchListener)

        // langPrefs must be set here because onResume and onActivityResult read and write the
        // language pair through it.
        langPrefs = LanguagePrefs.getInstance(activity)
        TranslationDb.getInstance(activity)

        // These calls run before the view lookups below; onResume runs them again on every resume.
        setupViews(view)
        startCameraSource()

        resultBox = view.findViewById(R.id.layout_result_box)
        resultText = view.findViewById(R.id.tv_result_text_camera)
        translationLayout = view.findViewById(R.id.layout_result_translation)
        crossButton = view.findViewById(R.id.cross_iv)
        topInstructionLayout = view.findViewById(R.id.rly_ins_top)
        topInstructionCross = view.findViewById(R.id.iv_ins_top_cross)
        moreButton = view.findViewById(R.id.btn_more)
        flashToggle = view.findViewById(R.id.iv_flash_toggle)
        progressBar = view.findViewById(R.id.progress_result)
        targetLangText = view.findViewById(R.id.uzi_tv_tar_lang_ins)
        targetLangLayout = view.findViewById(R.id.uzi_layout_ins_tar_lang)
        sourceLangLayout = view.findViewById(R.id.uzi_layout_ins_src_lang)

        sourceLangLayout?.setOnClickListener(this)
        // Touches on the translation layout go to this fragment's onTouch, which moves the layout
        // with the finger.
        translationLayout!!.setOnTouchListener(this)
        flashToggle?.setOnClickListener(this)
        targetLangText?.setOnClickListener(this)
        targetLangLayout?.setOnClickListener(this)
        moreButton?.setOnClickListener(this)
        crossButton?.setOnClickListener(this)
        topInstructionCross?.setOnClickListener(this)


        /*SetupAdsMobGoogle*/

        admobAdsManager= AdMobManager(activity)
        facebookAdsManager=FacebookAdManager(activity)
        // The AdMob manager is told the slot and its listener before loadInterstitial, and the
        // loaded ad is stored back on the manager.
        val adSlot=AdSlot.INTER_AT_INSTANT_TRANSLATION_AM
        admobAdsManager.interstitialListener=this
        admobAdsManager.adSlot=adSlot
        admobAdsManager.interstitialAd=admobAdsManager.loadInterstitial()
        return view
    }

    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                // Requires a camera source; the icon and flashOn are flipped together so the next
                // tap sends the opposite flash mode.
                R.id.iv_flash_toggle -> {
                    if (flashOn) {
                        cameraSource!!.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
                        flashToggle?.setImageResource(R.drawable.ic_flash_off)
                        flashOn = false
                    } else {
                        cameraSource!!.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
                        flashToggle?.setImageResource(R.drawable.ic_flash_on)
                        flashOn = true
                    }
                }
                R.id.cross_iv -> if (resultVisible) {
                    hideResult()
                }
                R.id.btn_more -> {

                    // AdMob is tried first and Facebook second. Only when neither shows does
                    // openTranslator run here; when an ad does show, openTranslator runs later
                    // from onAdDismissed or onAdClosed.
                    if(admobAdsManager.tryShowInterstitial()){
                    }
                    else if(facebookAdsManager.showInterstitial()){
                    }
                    else
                    {
                        openTranslator()
                    }




                }
                R.id.iv_ins_top_cross -> topInstructionLayout?.visibility = View.GONE
                // Both target-language views open the same selection screen with "from" set to
                // "tar_lang" and request code 1; onActivityResult handles the result.
                R.id.uzi_tv_tar_lang_ins -> {
                    val intent = Intent(activity, LanguageSelectionActivity::class.java)
                    intent.putExtra("from", "tar_lang")
                    startActivityForResult(intent, 1)
                }
                R.id.uzi_layout_ins_tar_lang -> {
                    val intent = Intent(activity, LanguageSelectionActivity::class.java)
                    intent.putExtra("from", "tar_lang")
                    startActivityForResult(intent, 1)
                }



                // The source-language layout only shows an informational dialog with the custom
                // layout; its yes button is given a DismissDialogListener built on the dialog.
                R.id.uzi_layout_ins_src_lang -> {



                    // Needs an attached activity to build the dialog.
                    val dialog = activity?.let { Dialog(it) }!!

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(true)
                    dialog.setContentView(R.layout.custom_layout)

                    dialog.window!!.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.white_transperent)))
                    val heading = dialog.findViewById(R.id.tvTitle) as TextView
                    val title = dialog.findViewById(R.id.tvBody) as TextView
                    val yesBtn = dialog.findViewById(R.id.yesBtn) as Button

                    yesBtn.setOnClickListener(DismissDialogListener(dialog))
                    dialog.show()

                }
            }
        }
    }

    /**
     * Clearing the text means a later tap does not briefly show the previous translation; this
     * does not restart the camera.
     */
    private fun hideResult() {
        resultVisible = false
        resultText?.text = ""
        resultBox?.visibility = View.GONE
    }

    /**
     * Clearing pendingTranslation first makes the next Back press skip the restart branch.
     */
    private fun startCameraSource() {

        pendingTranslation = false

        // check that the device has play services available.
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        // A Play services problem shows the error dialog with request code 9001, but execution
        // continues and still tries to start the preview.
        if (code != ConnectionResult.SUCCESS) {
            val dlg = GoogleApiAvailability.getInstance().getErrorDialog(activity, code, 9001)
            dlg.show()
        }

        // Nothing starts when no source exists, for example before the permission is granted. On
        // IOException the source is released and dropped, so a later setupViews builds a new one.
        if (cameraSource != null) {
            try {
                cameraPreview!!.start(cameraSource, graphicOverlay)
            } catch (e: IOException) {
                Log.e(TAG, "Unable to start camera source.", e)
                cameraSource!!.release()
                cameraSource = null
            }
        }
    }



    /**
     * Setup the view components.
     */
    private fun setupViews(view: View?) {
        // Any exception during setup is printed and swallowed, leaving whatever fields were
        // already assigned.
        try {

            cameraPreview = view!!.findViewById(R.id.preview_instant)
            graphicOverlay = view.findViewById(R.id.cam_graphic_overlay)

            val autoFocus = AutoFocus
            val useFlash = UseFlash

            // Check for the camera permission before accessing the camera.  If the
            // permission is not granted yet, request permission.
            val permissionState = activity?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) }
            // permissionState is null when the fragment has no activity; null is not
            // PERMISSION_GRANTED, so that case goes to the permission request.
            if (permissionState == PackageManager.PERMISSION_GRANTED) {
                createCameraSource(autoFocus, useFlash)
            } else {
                requestCameraPermission()
            }

            // The detectors are rebuilt on each setupViews call and replace the previous ones used
            // by the root touch listener.
            gestureDetector = GestureDetector(requireActivity(), TapListener())
            scaleDetector = ScaleGestureDetector(requireActivity(), ScaleListener())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun requestCameraPermission() {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        // When a rationale is due, only the message goes to AppState.showToast and no permission request is
        // made in this call. Request code 2 identifies the request.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
            // Returning here keeps the rationale toast from also showing.
            ActivityCompat.requestPermissions(requireActivity(), permissions, 2)
            return
        }

        val message = getResources().getString(R.string.permission_camera_rationale)
        AppState.showToast(requireActivity(), message)
    }

    /**
     * Creates the camera source.
     */
    @SuppressLint("InlinedApi")
    private fun createCameraSource(autoFocus: Boolean, useFlash: Boolean) {
        val context = requireContext()

        // A text recognizer is created to find text.  An associated processor instance
        // is set to receive the text recognition results and display graphics for each text block
        // on screen.
        val textRecognizer = TextRecognizer.Builder(context).build()
        // The processor receives the overlay, so recognized blocks are drawn as TextGraphic items,
        // which findWord later hit-tests.
        val processor = TextProcessor(graphicOverlay)
        textRecognizer.setProcessor(processor)

        // A recognizer that is not operational still gets a camera source. Registering a null
        // receiver returns the sticky low-storage intent if one is current, which is the only case
        // that shows the toast.
        if (!textRecognizer.isOperational) {
            val lowStorageFilter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
            val hasLowStorage = requireActivity().registerReceiver(null, lowStorageFilter) != null
            if (hasLowStorage) {
                Toast.makeText(activity, R.string.low_storage_error, Toast.LENGTH_LONG).show()

            }
        }

        // Back camera, 1280x1024 preview at 2 fps.
        val source = CameraSource()
        source.context = context
        source.facing = Camera.CameraInfo.CAMERA_FACING_BACK
        source.requestedPreviewWidth = 1280
        source.requestedPreviewHeight = 1024
        source.requestedFps = 2.0f
        // A null flash or focus mode leaves the camera's own default in place.
        source.flashMode = if (useFlash) Camera.Parameters.FLASH_MODE_TORCH else null
        source.focusMode = if (autoFocus) Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO else null
        // Frames from the source are handed to the text recognizer through the source's
        // FrameProcessingRunnable.
        source.frameProcessor = source.FrameProcessingRunnable(textRecognizer)
        cameraSource = source
    }

    /**
     * Drags the view by placing it at the raw finger position plus the down-time offset. For
     * example, with the view at x=100 and the finger at rawX=150, the offset is -50; moving the
     * finger to rawX=300 puts the view at x=250.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragOffsetX = v.x - event.rawX
                dragOffsetY = v.y - event.rawY
                dragMode = 0
            }
            MotionEvent.ACTION_MOVE -> {
                v.y = event.rawY + dragOffsetY
                v.x = event.rawX + dragOffsetX
                dragMode = 2
            }

            // Up is consumed with no further action; any other action returns false so it is not
            // consumed.
            MotionEvent.ACTION_UP -> when (dragMode) {
            }
            else -> return false
        }
        return true
    }

    private inner class TapListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * tap handler
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Raw screen coordinates are passed on; findWord converts them to overlay coordinates.
            val tappedGraphic: TextGraphic? = findWord(e.rawX, e.rawY)
            recognizedText = StringBuilder()
            var blockObject: TextBlock? = null
            val language = if (tappedGraphic != null) {
                val text: TextBlock = tappedGraphic.textBlock
                blockObject = text
                recognizedText.append(text.getValue() + " ")
                val language: String = text.language
                Log.d("tagsss", "1$language")
                language
            } else {
                ""
            }

            // A translation starts only when a block was hit and its detected language is known;
            // "und" is the undetermined-language code.
            if (recognizedText.toString().isNotEmpty() && language.isNotEmpty() && language != "und") {
                Log.d("tagsss", "2$language")
                // The detected language replaces the saved source code until the next onResume
                // reloads it from prefs.
                fromLangCode = language
                Log.d("tagsss", "3" + fromLangCode)
                if (blockObject != null && blockObject.getValue() != null) {
                    val text = blockObject.getValue()
                    resultBox!!.visibility = View.VISIBLE
                    progressBar!!.visibility = View.VISIBLE

                    sourceText = text
                    resultVisible = true
                    pendingTranslation = true

                    // The updater captures this block's text, so the logged source matches the
                    // request even if another tap changes sourceText later.
                    translationTask = TranslateTask(TranslateViewUpdater(text), text, fromLangCode, toLangCode)
                    translationTask!!.execute()

                    // The preview is stopped to freeze the scene; with pendingTranslation set,
                    // Back restarts it.
                    cameraPreview?.stop()
                }
            }


            // The tap counts as consumed whenever a block was found, even if no translation
            // started.
            return blockObject != null || super.onSingleTapConfirmed(e)
        }
    }

    /**
     * Converts raw coordinates into overlay-local ones by subtracting the overlay's screen
     * position. For example, with the overlay at (0, 200), a tap at rawY 500 gives y=300. It
     * returns the first graphic whose translated rectangle contains the point, or null.
     */
    private fun findWord(rawX: Float, rawY: Float): TextGraphic? {
        // Find tapped textBlock
        synchronized(graphicOverlay!!.lock) {
            val location = IntArray(2)
            graphicOverlay!!.getLocationOnScreen(location)
            val x = rawX - location[0]
            val y = rawY - location[1]
            for (graphic in graphicOverlay!!.graphics) {
                // Each graphic is cast to TextGraphic, and graphics without a text block are
                // skipped.
                val word: TextBlock = (graphic as TextGraphic).textBlock ?: continue
                if (graphic.translateRect(RectF(word.boundingBox)).contains(x, y)) {
                    return graphic
                }
            }
            return null
        }
    }

    private inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {

        /**
         * Returning false makes the detector keep accumulating, so scaleFactor in onScaleEnd
         * reflects the whole pinch rather than the last step.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            return false
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            val source = cameraSource ?: return
            val scale = detector.scaleFactor
            synchronized(source.cameraLock) {
                if (source.camera != null) {
                    val parameters = source.camera.parameters
                    if (!parameters.isZoomSupported) {
                        Log.w("OpenCameraSource", "Zoom is not supported on this device")
                    } else {
                        val maxZoom = parameters.maxZoom
                        // Example: with maxZoom 30 and zoom 4, the current level is 5. Pinching
                        // out by 1.5 gives 1.5*3+5=9.5, which rounds to 10, minus 1 gives 9.
                        // Pinching in by 0.5 gives 0.5*5=2.5, which rounds to 3, minus 1 gives 2.
                        // maxZoom / 10 uses integer division.
                        val currentZoom = parameters.zoom + 1
                        // Zooming in steps by a tenth of the range, zooming out scales the current level.
                        val newZoom = Math.round(if (scale > 1.0f) scale * (maxZoom / 10) + currentZoom else scale * currentZoom) - 1
                        // The result is clamped to the range 0..maxZoom before it is written back
                        // to the camera.
                        parameters.zoom = if (newZoom < 0) 0 else if (newZoom > maxZoom) maxZoom else newZoom
                        source.camera.parameters = parameters
                    }
                }
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1) {
            // Any result other than RESULT_CANCELED is accepted. The values are saved to prefs
            // because onResume runs after this callback and reloads every language field from
            // prefs; without the save it would overwrite the new choice.
            if (resultCode != Activity.RESULT_CANCELED && data != null) {
                val from = data.getStringExtra("from")
                val langName = data.getStringExtra("lang_name")
                val langCode = data.getStringExtra("lang_code")
                val supportLanguage = data.getStringExtra("support_lang_code")
                val langMeaning = data.getStringExtra("lang_meaning")
                // Only "src_lang" updates the source language; any other value, including a
                // missing extra, updates the target.
                if (from == "src_lang") {
                    fromLangName = langName
                    fromLangCode = langCode
                    fromLangSupport = supportLanguage
                    fromLangMeaning = langMeaning
                    langPrefs?.putString("lang_from_name", fromLangName)
                    langPrefs?.putString("lang_from_code", fromLangCode)
                    langPrefs?.putString("lang_from_meaning", fromLangMeaning)
                    langPrefs?.putString("lang_from_support", fromLangSupport)
                } else {
                    toLangName = langName
                    toLangCode = langCode
                    toLangSupport = supportLanguage
                    toLangMeaning = langMeaning
                    targetLangText!!.text = langName
                    langPrefs?.putString("lang_to_name", toLangName)
                    langPrefs?.putString("lang_to_code", toLangCode)
                    langPrefs?.putString("lang_to_support", toLangSupport)
                    langPrefs?.putString("lang_to_meaning", toLangMeaning)
                }
            }
        }
    }

    /**
     * Setting translationRequested first makes onResume, after returning, clear the box instead of
     * rebuilding the camera. sourceText and both language codes must be non-null.
     */
    private fun openTranslator() {
        translationRequested = true
        val translation = resultText!!.text.toString()
        // The currently shown translation text and the "instant" tag go along with the language
        // pair.
        AppState.openTranslateResult(activity!!, sourceText!!, translation, fromLangCode!!, toLangCode!!, "instant")
    }

    /**
     * Shows the translation in the result box.
     */
    private inner class TranslateViewUpdater(val mSourceText: String?) : TranslateTask.ViewUpdater {
        /**
         * Hides only the spinner; the box and its text stay as they are.
         */
        override fun hideProgress() {
            progressBar?.visibility = View.GONE
        }

        /**
         * The result is recorded through AppState.logTranslation before it is shown. A result starting with "error",
         * in any case, closes the box again.
         */
        override fun updateFromSearch(resultText: String?) {
            Log.d(";;;", "sss$resultText")
            Log.d(";;;", "sss$sourceText")


            AppState.logTranslation(mSourceText!!, resultText!!, fromLangCode!!, toLangCode!!, "$fromLangMeaning to $toLangMeaning", "instant")
            progressBar?.visibility = View.GONE
            // The outer field is qualified because the parameter of the same name shadows it.
            this@InstantTranslationFragment.resultText?.text = resultText
            if (resultText?.startsWith("error", ignoreCase = true)!!) {
                hideResult()
            }
        }
    }

    override fun onAdClicked2() {

    }

    override fun onLoggingImpression2() {

    }

    override fun onAdLoaded2() {

    }

    /**
     * Opens the full translator once the interstitial is dismissed, so the ad never blocks the
     * user's request.
     */
    override fun onAdDismissed() {
        openTranslator()
    }

    override fun onAdError() {

    }

    override fun onAdClicked() {

    }


    override fun onAdFailedToLoad() {

    }

    /**
     * Opens the full translator when the interstitial is closed.
     */
    override fun onAdClosed() {
        openTranslator()
    }
}
