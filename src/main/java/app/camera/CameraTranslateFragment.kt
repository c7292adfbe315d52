/*
 * Runs a camera-to-translation screen: it shows a live preview from the legacy Camera API or picks
 * a gallery image, shows the picture in a CropImageView, and on "done" crops it asynchronously.
 * The cropped bitmap goes to recognizeText, which builds a Firebase ML text request by hand for
 * either the on-device or the cloud recognizer. It then joins and cleans the recognized lines,
 * starts a TranslateTask with the current language codes, and saves the bitmap as a JPEG. Source
 * and target languages are held in fields that mirror LanguagePrefs: they are reloaded in onResume
 * and written back whenever a language is chosen or swapped. The resultShown and imageCaptured
 * flags decide what the back button does. onPause releases the camera and records in reopenCamera
 * whether onResume should open it again.
 */
package app.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Log
import android.util.Pair
import android.view.Display
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_ml.CloudTextRequest
import com.google.android.gms.internal.firebase_ml.ImageConvertUtils
import com.google.android.gms.internal.firebase_ml.OnDeviceTextRequest
import com.google.android.gms.internal.firebase_ml.UsageFeature
import com.google.android.gms.internal.firebase_ml.UsageLogEvent
import com.google.android.gms.internal.firebase_ml.UsageLogger
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.vision.Frame
import com.google.firebase.ml.common.FirebaseMLException
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import com.google.firebase.ml.vision.text.FirebaseVisionCloudTextRecognizerOptions
import com.google.firebase.ml.vision.text.FirebaseVisionText
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer
import app.shared.state.global.runtime.holder.AppState

import com.facebook.ads.NativeAdLayout
import com.nabinbhandari.android.permissions.Permissions
import com.theartofdev.edmodo.cropper.CropImageView
import com.ixtetor.example.document.cameratranslation.activities.LanguageSelectionActivity
import com.ixtetor.example.document.cameratranslation.database.TranslationDb

import app.ads.AdMobManager
import app.ads.AdSlot
import app.ads.FacebookAdManager
import app.image.CameraPreview
import app.image.LanguagePrefs
import app.translate.TranslateTask

import realtime.Fastmover.cameratranslator.R

import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.util.Collections
import java.util.regex.Pattern

/**
 * Implements click handling for every button, touch dragging for the result layout, the
 * crop-finished callback that starts recognition, and two ad interstitial listener interfaces
 * whose close or dismiss callbacks open the translation result.
 */
class CameraTranslateFragment : Fragment(), View.OnClickListener, View.OnTouchListener, CropImageView.OnCropImageCompleteListener,
    AdMobManager.InterstitialListener, FacebookAdManager.InterstitialEventListener {

    private var retakeText: TextView? = null
    private var moreButton: TextView? = null
    @JvmField var resultLayout: ConstraintLayout? = null
    @JvmField var resultText: TextView? = null
    private var prefs: LanguagePrefs? = null
    /**
     * Set to the cleaned, space-joined recognized text in the recognition success listener;
     * openTranslationResult reads it with !!, so it must be set before that method runs.
     */
    private var recognizedText: String? = null
    /**
     * Path of the JPEG written by the last successful recognition.
     */
    @JvmField var imagePath: String? = null
    /**
     * True from the moment recognized text is shown until hideResult; back and the close button
     * check it first.
     */
    private var resultShown = false
    /**
     * Set by showCapturedBitmap and cleared when back returns to the preview; while true, back
     * goes to the preview instead of the exit prompt.
     */
    private var imageCaptured = false
    /**
     * Holds the running translation so it is referenced while it works; a new task replaces it on
     * each successful recognition.
     */
    private var translateTask:  TranslateTask? = null
    @JvmField var translationDb: TranslationDb? = null
    private var srcLangName: String? = null
    @JvmField var srcLangCode: String? = null
    private var srcLangSupport: String? = null
    private var srcLangMeaning: String? = null
    private var tarLangName: String? = null
    @JvmField var tarLangCode: String? = null
    private var tarLangSupport: String? = null
    private var tarLangMeaning: String? = null
    private var flashOn = false
    /**
     * Read from the "value" argument in onCreateView; a value containing "gallery" opens the
     * picker at start and gates interstitials on the more button, and capturing or returning to
     * the preview sets it to "scan".
     */
    var sourceMode: String? = null
    private lateinit var admobAdsManager: AdMobManager
    private lateinit var facebookAdsManager: FacebookAdManager
    /**
     * Message 0, sent 500 ms after openCamera, switches the camera to continuous picture focus;
     * message 1 shows an error toast. If the camera was released in those 500 ms, camera!! throws
     * and the catch prints it. The no-argument Handler binds to the looper of the thread that
     * builds the fragment.
     */
    var focusHandler : Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            when (message.what) {
                0 -> try {
                    val parameters = camera!!.parameters
                    parameters.focusMode =
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    camera!!.parameters = parameters
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                1 -> Toast.makeText(activity, "Eror", Toast.LENGTH_LONG).show()
            }
        }
    }

    @JvmField var camera: Camera? = null
    /**
     * Captured in onPause as whether a camera was open, so onResume reopens it only in that case.
     */
    private var reopenCamera = false
    /**
     * Cached parameters used by the flash toggle; it starts null, so the first torch tap goes
     * through the branch that fetches parameters fresh.
     */
    private var cameraParameters: Camera.Parameters? = null
    @JvmField var display:Display?=null
    private var cameraContainer: FrameLayout? = null
    private var srcLangText: TextView? = null
    private var tarLangText: TextView? = null
    private var scanButton: ImageView? = null
    private var cropImageView: CropImageView? = null
    private var switchLangButton: ImageView? = null
    @JvmField var actionCapturedLayout: ConstraintLayout? = null
    private var admobNativeContainer: FrameLayout? = null
    private var adsLayout: ConstraintLayout?=null
    private var facebookAdLayout: NativeAdLayout?=null
    private var actionCapturedLayout2: ConstraintLayout?=null
    @JvmField var resultBox: ConstraintLayout?=null
    /**
     * Offset between the dragged view's position and the raw touch point, taken at ACTION_DOWN and
     * added to later raw positions so the view moves without jumping to the finger.
     */
    private var dragOffsetX = 0f
    private var dragOffsetY = 0f
    /**
     * Last action seen by onTouch, either ACTION_DOWN or ACTION_MOVE.
     */
    private var touchAction = 0
    @JvmField var progressBar: ProgressBar? = null
    private var capturedImageLayout: RelativeLayout? = null
    private var doneLayout: LinearLayout? = null
    private var doneLayout2: LinearLayout? = null
    private var retakeLayout: LinearLayout? = null
    private var tarLangLayout: RelativeLayout? = null
    private var srcLangLayout: RelativeLayout? = null
    private var flashToggle: ImageView? = null
    private var closeButton: ImageView? = null

    /**
     * Only a non-null bitmap from AppState.convertImage is shown.
     */
    fun processCapturedBitmap(bitmap: Bitmap) {
        AppState.convertImage(bitmap) { converted: Bitmap? ->
            if (converted != null) {
                showCapturedBitmap(converted)
            }
        }
    }

    /**
     * Runs text recognition on a cropped bitmap. A mode of "online" builds the cloud recognizer
     * and any other value builds the on-device one. Both branches end with one Task in result: a
     * real recognizer run, or a task already failed through TaskCompletionSource, so the same
     * success and failure listeners handle every outcome. A null bitmap returns at once with no UI
     * change.
     */
    private fun recognizeText(bitmap: Bitmap?, mode: String) {
        if (bitmap == null) {
            return
        }
        val image = FirebaseVisionImage.fromBitmap(bitmap)
        val options =
            FirebaseVisionCloudTextRecognizerOptions(ArrayList<String>(), 1, false, null)
        val detector: FirebaseVisionTextRecognizer = if (mode.contentEquals("online")) {
            FirebaseVisionTextRecognizer.newInstance(FirebaseVision.getInstance().app, options, false)
        } else {
            val instance: FirebaseVision = FirebaseVision.getInstance()
            FirebaseVisionTextRecognizer.newInstance(instance.app, null, true)
        }
        val textToBeShown = StringBuilder("")
        // Throws IllegalArgumentException if neither recognizer part exists; onCropImageComplete
        // catches and prints anything thrown here.
        Preconditions.checkArgument(detector.onDevice != null || detector.cloud != null, "Either on-device or cloud text recognizer should be enabled.")
        val result: Task<*>
        // The cloud branch below runs only when onDevice is null.
        val onDevice = detector.onDevice
        if (onDevice != null) {
            Preconditions.checkNotNull(image, "FirebaseVisionImage can not be null")
            // Builds the image's frame once, from its NV21/YV12 buffer or from its bitmap
            val frame: Frame = synchronized(image) {
                // The frame is cached on the image, so a later request for the same image reuses
                // it; the lock keeps two callers from building it twice.
                if (image.frame == null) {
                    val newFrame = Frame()
                    if (image.imageData != null) {
                        // Only the two accepted format values get past this point. The second one
                        // is converted by ImageConvertUtils.yv12ToNv21, and its metadata is rebuilt with format NV21. From
                        // here on, this path only ever sees NV21.
                        if (image.metadata.format != ImageFormat.NV21) {
                            if (image.metadata.format != ImageFormat.YV12) {
                                throw IllegalStateException("Must be one of: IMAGE_FORMAT_NV21, IMAGE_FORMAT_YV12")
                            }
                            // The YV12 buffer is copied in full from position 0 to its limit
                            // before conversion, so an earlier read position does not cut off
                            // bytes.
                            val yv12Buffer = image.imageData
                            yv12Buffer.rewind()
                            val limit = yv12Buffer.limit()
                            val bytes = ByteArray(limit)
                            yv12Buffer.get(bytes, 0, limit)
                            image.imageData = ByteBuffer.wrap(ImageConvertUtils.yv12ToNv21(bytes))
                            val bufferWidth = image.metadata.width
                            Preconditions.checkArgument(bufferWidth > 0, "Image buffer width should be positive.")
                            val bufferHeight = image.metadata.height
                            Preconditions.checkArgument(bufferHeight > 0, "Image buffer height should be positive.")
                            val bufferRotation = image.metadata.rotation
                            // Rotation must be one of four quarter-turn values, 0 to 3, before new
                            // NV21 metadata replaces the old.
                            Preconditions.checkArgument(bufferRotation == 0 || bufferRotation == 1 || bufferRotation == 2 || bufferRotation == 3)
                            image.metadata = FirebaseVisionImageMetadata(bufferWidth, bufferHeight, bufferRotation, ImageFormat.NV21)
                        }
                        val buffer = image.imageData
                        val bufferWidth = image.metadata.width
                        val bufferHeight = image.metadata.height
                        // After the conversion above the format is NV21 here; the else value 0
                        // would be rejected by the format check below.
                        val format = when (image.metadata.format) {
                            ImageFormat.NV21 -> ImageFormat.NV21
                            ImageFormat.YV12 -> ImageFormat.YV12
                            else -> 0
                        }
                        if (buffer == null) {
                            throw IllegalArgumentException("Null image data supplied.")
                        }
                        // The buffer must hold at least one byte per pixel: a 640 by 480 image
                        // needs a capacity of at least 307200 bytes, the size of the luma plane
                        // alone.
                        if (buffer.capacity() < bufferWidth * bufferHeight) {
                            throw IllegalArgumentException("Invalid image data size.")
                        }
                        if (format != ImageFormat.NV16 && format != ImageFormat.NV21 && format != ImageFormat.YV12) {
                            throw IllegalArgumentException("Unsupported image format: $format")
                        }
                        newFrame.imageData = buffer
                        val metadata = newFrame.metadata
                        metadata.width = bufferWidth
                        metadata.height = bufferHeight
                        metadata.format = format
                        val rotation = image.metadata.rotation
                        // Rotation is validated again while copying into the frame; any value
                        // outside 0 to 3 throws.
                        newFrame.metadata.rotation = when (rotation) {
                            0 -> 0
                            1 -> 1
                            2 -> 2
                            3 -> 3
                            else -> throw IllegalArgumentException("Invalid rotation: $rotation")
                        }
                    } else {
                        // A bitmap-backed image gives the frame only its bitmap and size; format
                        // and rotation stay at the frame's defaults.
                        val imageBitmap = image.bitmap
                        val bitmapWidth = imageBitmap.width
                        val bitmapHeight = imageBitmap.height
                        newFrame.bitmap = imageBitmap
                        val metadata = newFrame.metadata
                        metadata.width = bitmapWidth
                        metadata.height = bitmapHeight
                    }
                    // The image's timestamp is copied into the frame in both branches.
                    newFrame.metadata.timestampMillis = image.timestampMillis
                    if (newFrame.imageData == null && newFrame.bitmap == null) {
                        throw IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image")
                    }
                    image.frame = newFrame
                }
                image.frame
            }
            val frameMetadata = frame.metadata
            // Both sides must be at least 32 pixels; a 20 by 400 crop gets a failed task with
            // FirebaseMLException code 3, so the failure listener shows its toast and hides the
            // progress bar.
            if (frameMetadata.width >= 32 && frameMetadata.height >= 32) {
                result = onDevice.runner.run(onDevice.model, OnDeviceTextRequest(image, frame))
            } else {
                val error = FirebaseMLException("Image width and height should be at least 32!", 3)
                val failedTask = TaskCompletionSource<Any>()
                failedTask.setException(error)
                result = failedTask.task
            }
        } else {
            val cloud = detector.cloud
            // Usage is logged before the image is encoded, with the feature picked from the
            // options' model type.
            val textDetect = UsageFeature.CLOUD_TEXT_DETECT
            val cloudFeature =
                if (cloud.options.modelType == 2) UsageFeature.CLOUD_DOCUMENT_TEXT_DETECT else textDetect
            UsageLogger.getInstance(cloud.app, 1).log(UsageLogEvent.newBuilder(), cloudFeature)
            Preconditions.checkNotNull(image, "Input image can not be null")
            // Width and height are swapped for images rotated by 90 or 270 degrees
            val width =  if (image.metadata != null) {
                if (image.metadata.rotation != 1 && image.metadata.rotation != 3) {
                    image.metadata.width
                } else {
                    image.metadata.height
                }
            } else {
                image.bitmap.width
            }
            val widthF = width.toFloat()
            val height =  if (image.metadata != null) {
                if (image.metadata.rotation != 1 && image.metadata.rotation != 3) {
                    image.metadata.height
                } else {
                    image.metadata.width
                }
            } else {
                image.bitmap.height
            }
            // Scale that fits the image within 1024 by 768, using the rotated width and height. A
            // 2048 by 1536 image gives min(0.5, 0.5) = 0.5 and is scaled to 1024 by 768; an 800 by
            // 600 image gives 1.28, which is not below 1, so it is encoded unscaled with scale 1.
            val min = Math.min(1024 / widthF, 768 / height.toFloat());
            val imageBytes: ByteArray?
            val appliedScale: Float =
                if (min < 1.0f) {
                    val sourceBitmap = image.bitmap
                    val matrix = Matrix()
                    // The scale is uniform on both axes, so the aspect ratio is kept whatever the
                    // rotation; filtering is on for the downscale.
                    matrix.postScale(min,min)
                    val scaledBitmap =
                        Bitmap.createBitmap(
                            sourceBitmap,
                            0,
                            0,
                            image.bitmap.width,
                            image.bitmap.height,
                            matrix, true
                        )
                    imageBytes = ImageConvertUtils.encode(scaledBitmap)
                    min
                } else {
                    // Images that already fit are encoded at their original size.
                    imageBytes = image.encode(true)
                    1.0f
                }
            // The scale travels with the bytes into the CloudTextRequest, so the cloud request carries the factor
            // that was applied.
            val pair = Pair.create(imageBytes, appliedScale)
            // Encoding can yield null bytes, in which case a failed task with code 3 goes to the
            // failure listener instead of a cloud call.
            if (pair.first != null) {
                val hints =
                    Collections.singletonList(cloud.feature)
                result = cloud.runner.run(
                    cloud.model,
                    CloudTextRequest(
                        pair.first as ByteArray,
                        pair.second,
                        hints,
                        cloud.languageHints
                    )
                )
            } else {
                val error =
                    FirebaseMLException("Can not convert the image format", 3)
                val failedTask = TaskCompletionSource<Any>()
                failedTask.setException(error)
                result = failedTask.task
            }
        }
        // Both branches produce tasks of different result types; the cast lets the typed listeners
        // below attach to either.
        @Suppress("UNCHECKED_CAST")
        val task = result as Task<Any>
        // Listeners run on the main thread because they change views and show toasts.
        task.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD, object : OnSuccessListener<Any> {
                override fun onSuccess(o: Any?) {
                    // Each line of each block is appended followed by a newline: blocks with lines
                    // "Hello", "world" and "Bye" give "Hello\nworld\nBye\n".
                    for (block in Collections.unmodifiableList((o as FirebaseVisionText).textBlocks)) {
                        val lines = synchronized(block) { block.lines }
                        for (line in lines) {
                            textToBeShown.append(line.text)
                            textToBeShown.append("\n")
                        }
                    }

                   // The literal substrings "null" and "[]" are removed before the emptiness
                   // check, so text made only of them counts as no text.
                   val textReplace =  textToBeShown.toString().replace("null", "").replace("[]", "")

                    // With no text, the progress bar is hidden and a toast shown; the result box
                    // stays hidden and resultShown stays false.
                    if(textReplace.isEmpty()){
                        progressBar!!.visibility = View.GONE
                        activity?.let {
                            AppState.showToast(it, "No text found try again"  )
                        }
                    }else{
                        // The characters | ? * # < are removed, then each whitespace run, newlines
                        // included, becomes one space: "Hello\nworld\nBye\n" becomes "Hello world
                        // Bye ".
                        val pattern = Pattern.compile("[|?*#<]")
                        val matcher = pattern.matcher(textReplace)
                        val result = matcher.replaceAll("")
                        val patternWriteSpase = Pattern.compile("\\s+")
                        val matcherWriteSpase = patternWriteSpase.matcher(result)
                        val resultWriteSpase = matcherWriteSpase.replaceAll(" ").toString()
                        // The result box is shown and resultShown set before translation starts,
                        // so back or close can hide it while translation is still running.
                        resultBox!!.visibility = View.VISIBLE
                        recognizedText = resultWriteSpase
                        resultShown = true
                        // The callback gets this fragment and the cleaned text; the language codes
                        // are the ones current at this moment, so a later swap does not affect
                        // this task.
                        translateTask = TranslateTask(TranslationResultCallback(this@CameraTranslateFragment, resultWriteSpase),resultWriteSpase,srcLangCode,tarLangCode)
                        translateTask!!.execute()
                        var outStream: FileOutputStream? = null
                        // Images are stored in a CameraTranslation folder at the external storage
                        // root; mkdirs does nothing if the folder exists.
                        val root = Environment.getExternalStorageDirectory().toString()
                        val myDir = File( "$root/CameraTranslation")
                        myDir.mkdirs()
                        // The name carries the time in milliseconds, so each scan gets its own
                        // file. An existing file with the same name is deleted first.
                        val fname = "Image-" + System.currentTimeMillis() + ".jpg"
                        val file = File(myDir, fname)
                        if (file.exists()) file.delete()
                        try {
                            outStream = FileOutputStream(file)
                            // JPEG quality 90; a failure while opening or writing is printed and
                            // the code continues on.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream)
                            outStream.flush()
                            outStream.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        imagePath = file.path
                        if (imagePath!!.length > 0) {
                            Log.d("image", "$imagePath")
                        } else {
                            AppState.showToast(activity!!, "Try again")
                        }
                    }


                }
            })
        // Any failure, including the size and encoding failures built above, ends with a toast and
        // the progress bar hidden.
        task.addOnFailureListener(
            TaskExecutors.MAIN_THREAD, object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    activity?.let {
                        AppState.showToast(it, "Please capture clear picture")
                    }
                    progressBar!!.visibility = View.GONE
                }
            })
    }

    /**
     * Switches from live preview to the captured image: it marks a capture, shows the crop view
     * and ad area, and stops the preview with its callback detached. The camera is not released
     * here; openCamera releases it before reopening on retake or back.
     */
    @SuppressLint("MissingPermission")
    fun showCapturedBitmap(bitmap: Bitmap?) {
        imageCaptured = true
        cropImageView?.setImageBitmap(bitmap)
        capturedImageLayout!!.visibility = View.VISIBLE
        adsLayout!!.visibility = View.VISIBLE
        if (camera != null) {
            camera!!.setPreviewCallback(null)
            camera!!.stopPreview()
            cameraContainer?.visibility = View.GONE
        }
    }

    /**
     * Request 7 is the gallery picker started in onCreateView, and request 1 is language
     * selection. A cancelled result is ignored for both.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == 7 && resultCode != Activity.RESULT_CANCELED) {
            if (intent != null) {
                val uri = intent.data
                scanButton!!.visibility = View.GONE
                if (uri != null) {
                    // A bitmap that cannot be decoded is skipped with no message, leaving the
                    // picker result unused.
                    val bitmap = AppState.decodeBitmap(activity!!, uri)
                    bitmap?.let { AppState.convertImage(it) { converted: Bitmap? ->
                        if (converted != null) {
                            showCapturedBitmap(converted)
                        }
                    } }
                }
            } else {
                AppState.showToast(activity!!, "Try again")
            }
        } else if (requestCode == 1 && resultCode != Activity.RESULT_CANCELED) {
            if (intent != null) {
                // Extras come from LanguageSelectionActivity; any "from" value other than
                // "src_lang" updates the target language.
                val from = intent.getStringExtra("from")
                val langName = intent.getStringExtra("lang_name")
                val langCode = intent.getStringExtra("lang_code")
                val supportLangCode = intent.getStringExtra("support_lang_code")
                val langMeaning = intent.getStringExtra("lang_meaning")
                if (from == "src_lang") {
                    srcLangName = langName
                    srcLangCode = langCode
                    srcLangSupport = supportLangCode
                    srcLangMeaning = langMeaning
                    srcLangText!!.text = srcLangName
                    prefs?.putString("lang_from_name", srcLangName)
                    prefs?.putString("lang_from_code", srcLangCode)
                    prefs?.putString("lang_from_meaning", srcLangMeaning)
                    prefs?.putString("lang_from_support", srcLangSupport)
                } else {
                    tarLangName = langName
                    tarLangCode = langCode
                    tarLangSupport = supportLangCode
                    tarLangMeaning = langMeaning
                    tarLangText!!.text = tarLangName
                    prefs?.putString("lang_to_name", tarLangName)
                    prefs?.putString("lang_to_code", tarLangCode)
                    prefs?.putString("lang_to_support", tarLangSupport)
                    prefs?.putString("lang_to_meaning", tarLangMeaning)
                }
                // Reopening restarts the preview after the language screen. onPause released the
                // camera and set reopenCamera, and this runs before onResume, so onResume then
                // finds a camera and does not open a second time.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (camera != null) {
                        camera!!.release()
                        camera = null
                    }
                }
                openCamera()
            }
        }
    }

    /**
     * Back follows a fixed priority. First it hides a shown result, then it returns from a
     * captured image to the live preview and resets the mode to "scan". Only when neither applies
     * is AppState.confirmExit called.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as ComponentActivity?)?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if(resultShown){
                        hideResult()
                        return
                    }else if (imageCaptured) {
                        // Restores the live preview layout and hides the captured-image controls
                        // and the ad area before reopening the camera.
                        cameraContainer!!.visibility = View.VISIBLE
                        scanButton!!.visibility = View.VISIBLE
                        actionCapturedLayout!!.visibility = View.GONE
                        actionCapturedLayout2!!.visibility = View.GONE
                        adsLayout!!.visibility = View.GONE
                        capturedImageLayout!!.visibility = View.GONE
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            if (camera != null) {
                                camera!!.release()
                                camera = null
                            }
                        }
                        openCamera()
                        sourceMode = "scan"
                        imageCaptured = false
                        return
                    }else {
                        AppState.confirmExit(activity!!)
                    }
                }
            })
    }

     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_camera_, container, false)
        // The fragment requires arguments; missing arguments throw here.
        sourceMode = arguments!!.getString("value")
        // Gallery mode opens the picker at once, and its result returns to onActivityResult as
        // request 7.
        if (sourceMode?.contains("gallery") == true) {
            val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
            photoPickerIntent.type = "image/*"
            startActivityForResult(photoPickerIntent, 7)
        }
        prefs = LanguagePrefs.getInstance(activity)
        translationDb = TranslationDb.getInstance(activity)
        admobAdsManager = AdMobManager(activity!!)
        facebookAdsManager = FacebookAdManager(activity!!)
        flashToggle = view.findViewById(R.id.iv_flash_toggle)
        adsLayout = view.findViewById(R.id.addsly)
        facebookAdLayout = view.findViewById(R.id.native_ad_container)
        admobNativeContainer = view.findViewById(R.id.admob_layout_native_splash)
        retakeText = view.findViewById(R.id.uzi_retake_tv)
        closeButton = view.findViewById(R.id.cross_iv)
        moreButton = view.findViewById(R.id.btn_more)
        retakeLayout = view.findViewById(R.id.layout_retake)
        doneLayout2 = view.findViewById(R.id.uzi_layout_done2)
        doneLayout = view.findViewById(R.id.uzi_layout_done)
        progressBar = view.findViewById(R.id.progress_result)
        resultLayout = view.findViewById(R.id.layout_result_translation)
        resultText = view.findViewById(R.id.tv_result_text_camera)
        cameraContainer = view.findViewById(R.id.uzi_frame_layout_scan)
        scanButton = view.findViewById(R.id.uzi_iv_scan)
        cropImageView = view.findViewById(R.id.uzi_crop_image_view)
        switchLangButton = view.findViewById(R.id.uzi_iv_switch_lang)
        capturedImageLayout = view.findViewById(R.id.uzi_layout_captured_image)
        tarLangLayout = view.findViewById(R.id.uzi_layout_camera_tar_lang)
        srcLangLayout = view.findViewById(R.id.uzi_layout_camera_src_lang)
        actionCapturedLayout = view.findViewById(R.id.uzi_layout_action_camera_captured)
        actionCapturedLayout2 = view.findViewById(R.id.uzi_layout_action_camera_captured2)
        resultBox = view.findViewById(R.id.layout_result_box)
        srcLangText = view.findViewById(R.id.uzi_tv_src_lang_camera)
        tarLangText = view.findViewById(R.id.uzi_tv_tar_lang_camera)
        retakeLayout?.setOnClickListener(this)
        closeButton?.setOnClickListener(this)
        moreButton?.setOnClickListener(this)
        resultLayout!!.setOnTouchListener(this)
        flashToggle?.setOnClickListener(this)
        scanButton?.setOnClickListener(this)
        doneLayout?.setOnClickListener(this)
        doneLayout2?.setOnClickListener(this)
        switchLangButton?.setOnClickListener(this)
        srcLangLayout!!.setOnClickListener(this)
        tarLangLayout!!.setOnClickListener(this)
        // Ads are set up only when the "is_premium" preference is false; otherwise the
        // interstitial calls on the more button find no ad prepared.
        if (!LanguagePrefs.getInstance(activity!!).preferences.getBoolean("is_premium", false)) {
            admobAdsManager.interstitialListener = this
            admobAdsManager.adSlot = AdSlot.INTER_AT_IMPORT_TRANSLATION_AM
            admobAdsManager.interstitialAd = admobAdsManager.createInterstitialAd()
            admobAdsManager.loadNativeAd(admobNativeContainer,R.layout.ad_unified_for_camera,
                true,AdSlot.NATIVE_BANNER_AT_CROPING_AM
            )
            admobAdsManager.adLoadListener = CameraAdLoadListener()
        }
        // The three permissions are checked one call each, each with its own handler that is given
        // this fragment.
        Permissions.check(activity, arrayOf(android.Manifest.permission.CAMERA),null,null, CameraPermissionHandler(this))
        Permissions.check(activity, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),null,null, WritePermissionHandler(this))
        Permissions.check(activity, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),null,null, ReadPermissionHandler(this))

        return view

    }



    override fun onStart() {
        super.onStart()
    }

    /**
     * Cropped results are always recognized in "online" mode; anything thrown while building the
     * request is printed and the progress bar stays as cropCurrentImage left it.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        try {
            recognizeText(result.bitmap, "online")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Language fields are reloaded from preferences with an empty default, so a pair never
        // chosen shows blank labels and empty codes.
        srcLangName = prefs?.preferences?.getString("lang_from_name", "")
        srcLangCode = prefs?.preferences?.getString("lang_from_code", "")
        srcLangSupport = prefs?.preferences?.getString("lang_from_support", "")
        srcLangMeaning = prefs?.preferences?.getString("lang_from_meaning", "")
        tarLangName = prefs?.preferences?.getString("lang_to_name", "")
        tarLangCode = prefs?.preferences?.getString("lang_to_code", "")
        tarLangSupport = prefs?.preferences?.getString("lang_to_support", "")
        tarLangMeaning = prefs?.preferences?.getString("lang_to_meaning", "")
        srcLangText!!.text = srcLangName
        tarLangText!!.text = tarLangName
        // Reopens only if onPause found a camera open and nothing has opened one since.
        if (reopenCamera && camera == null) {
            openCamera()
        }
    }

    /**
     * The camera is let go while the screen is away, so other apps can use it; onResume opens it
     * again.
     */
    override fun onPause() {
        super.onPause()
        // Recorded before release, since release clears the field.
        reopenCamera = camera != null
        camera?.release()
        camera = null
    }

    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                // Retake returns to the live preview with the scan button shown and reopens the
                // camera.
                R.id.layout_retake -> {
                    scanButton!!.visibility = View.VISIBLE
                    actionCapturedLayout2?.visibility = View.GONE
                    adsLayout?.visibility = View.GONE
                    capturedImageLayout?.visibility = View.GONE
                    cameraContainer?.visibility = View.VISIBLE
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        if (camera != null) {
                            camera!!.release()
                            camera = null
                        }
                    }
                    openCamera()
                }
                // Close acts only while a result is shown.
                R.id.cross_iv -> if (resultShown){
                    hideResult()
                }
                R.id.uzi_layout_done, R.id.uzi_layout_done2 -> cropCurrentImage()
                // Both language screens answer under request 1; the "from" extra tells
                // onActivityResult which side to update.
                R.id.uzi_layout_camera_src_lang -> {
                    val sourceLanguageIntent = Intent(activity, LanguageSelectionActivity::class.java)
                    sourceLanguageIntent.putExtra("from", "src_lang")
                    startActivityForResult(sourceLanguageIntent, 1)
                }
                R.id.uzi_layout_camera_tar_lang -> {
                    val targetLanguageIntent = Intent(activity, LanguageSelectionActivity::class.java)
                    targetLanguageIntent.putExtra("from", "tar_lang")
                    startActivityForResult(targetLanguageIntent, 1)
                }
                // Swaps all four source and target fields, relabels both views, then persists both
                // sides so onResume restores the swapped pair.
                R.id.uzi_iv_switch_lang -> {
                    val temp_name: String? = srcLangName
                    val temp_code: String? = srcLangCode
                    val temp_support: String? = srcLangSupport
                    val temp_meaning: String? = srcLangMeaning
                    srcLangName = tarLangName
                    srcLangCode = tarLangCode
                    srcLangSupport = tarLangSupport
                    srcLangMeaning = tarLangMeaning
                    tarLangName = temp_name
                    tarLangCode = temp_code
                    tarLangSupport = temp_support
                    tarLangMeaning = temp_meaning
                    srcLangText!!.text = srcLangName
                    tarLangText!!.text = tarLangName
                    prefs?.putString("lang_from_name", srcLangName)
                    prefs?.putString("lang_from_code", srcLangCode)
                    prefs?.putString("lang_from_meaning", srcLangMeaning)
                    prefs?.putString("lang_from_support", srcLangSupport)
                    prefs?.putString("lang_to_name", tarLangName)
                    prefs?.putString("lang_to_code", tarLangCode)
                    prefs?.putString("lang_to_support", tarLangSupport)
                    prefs?.putString("lang_to_meaning", tarLangMeaning)
                }
                // Capture switches the controls before the picture arrives; the JPEG callback
                // decodes the bytes and hands them to processCapturedBitmap.
                R.id.uzi_iv_scan -> {
                    sourceMode = "scan"
                    scanButton!!.visibility = View.GONE
                    actionCapturedLayout2?.visibility = View.VISIBLE
                    retakeText!!.text = "Retake"
                    try {
                        camera?.takePicture(null, null, Camera.PictureCallback { data, _ ->
                            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                            processCapturedBitmap(bitmap)
                    })
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                // Torch mode keeps the light on during preview, and startPreview is called after
                // applying it. First tap: flashOn is false and cameraParameters null, so the else
                // branch fetches and applies parameters and sets flashOn. Second tap: both are
                // non-null, so the flash is set off.
                R.id.iv_flash_toggle -> {
                    if (flashOn) {
                        if (camera != null && cameraParameters != null) {
                            cameraParameters = camera!!.parameters
                            cameraParameters?.flashMode = Camera.Parameters.FLASH_MODE_OFF
                            camera!!.parameters = cameraParameters
                            flashOn = false
                        }
                        flashOn = false
                        flashToggle?.setImageResource(R.drawable.ic_flash_off)
                    } else {
                        if (camera != null && cameraParameters != null) {
                            cameraParameters = camera!!.parameters
                            cameraParameters?.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                            camera?.parameters = cameraParameters
                            camera?.startPreview()
                            flashOn = true
                        } else {
                            cameraParameters = camera?.parameters
                            cameraParameters?.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                            camera?.parameters = cameraParameters
                            camera?.startPreview()
                        }
                        flashOn = true
                        flashToggle?.setImageResource(R.drawable.ic_flash_on)
                    }
                }
                // In gallery mode, an AdMob interstitial is tried first, then a Facebook one. If
                // either shows, the result opens from onAdDismissed or onInterstitialClosed instead.
                R.id.btn_more -> {
                    if (sourceMode?.contains("gallery") == true) {

                       // A shown interstitial returns here; the result opens later from the ad
                       // close or dismiss callback.
                       if(admobAdsManager.showInterstitialAd())
                        return

                        if(facebookAdsManager.showInterstitialAd())
                       return

                    }
                    openTranslationResult()
                }
            }
        }
    }

    /**
     * Public entry to openCamera, which releases any held camera first.
     */
    fun restartCamera() {
        openCamera()
    }

    /**
     * The listener is set again each time. The cropped result arrives in onCropImageComplete, and the progress bar
     * stays visible until a handler hides it.
     */
    fun cropCurrentImage() {
        progressBar!!.visibility = View.VISIBLE
        cropImageView!!.setOnCropImageCompleteListener(this)
        cropImageView!!.getCroppedImageAsync()
    }

    /**
     * Clears the shown text and hides the box; the translation task is left as it is.
     */
    fun hideResult() {
        resultShown = false
        resultText?.text = ""
        resultBox?.visibility = View.GONE
    }

    private fun openCamera() {
        try {
            // A camera still held from an earlier opening is let go first, or the open would fail.
            camera?.release()
            camera = null
            // Camera.open with no argument opens the first back-facing camera.
            camera = Camera.open()
            val cameraPreview = CameraPreview(activity, camera)
            // Previous preview views are removed so the container holds one preview for the new
            // camera.
            cameraContainer!!.removeAllViews()
            cameraContainer!!.addView(cameraPreview)
            val parameters = camera?.parameters
            parameters?.pictureFormat = ImageFormat.JPEG
            val sizes: MutableList<Camera.Size>? = parameters?.supportedPictureSizes
            display = activity!!.windowManager.defaultDisplay
            if (camera != null) {
                when (display!!.rotation) {
                    // The values follow (90 - rotation degrees + 360) mod 360, which matches a
                    // sensor mounted at 90 degrees: rotation 0 gives 90, 90 gives 0, 180 gives 270
                    // and 270 gives 180.
                    Surface.ROTATION_0 -> camera!!.setDisplayOrientation(90)
                    Surface.ROTATION_90 -> camera!!.setDisplayOrientation(0)
                    Surface.ROTATION_180 -> camera!!.setDisplayOrientation(270)
                    Surface.ROTATION_270 -> camera!!.setDisplayOrientation(180)
                }
            }

            try {
                // Sort the picture sizes by height, smallest first
                if (sizes != null) {
                    // Bubble sort in place on the list taken from the parameters, ascending by
                    // height.
                    for (i in 0 until sizes.size - 1) {
                        for (j in 0 until sizes.size - 1 - i) {
                            if (sizes[j].height > sizes[j + 1].height) {
                                val size = sizes[j]
                                sizes[j] = sizes[j + 1]
                                sizes[j + 1] = size
                            }
                        }
                    }
                }
                // Pick the first size whose height reaches the screen width
                if (sizes != null && sizes.size > 1) {
                    for (i in sizes.indices) {
                        if (sizes[i].height >= activity!!.windowManager.defaultDisplay.width) {
                            parameters!!.setPictureSize(sizes[i].width, sizes[i].height)
                            break
                        }
                    }
                }
                // The parameters, with JPEG format and any picture size chosen, are applied before
                // the delayed focus message is sent.
                camera?.parameters = parameters
                focusHandler.sendEmptyMessageDelayed(0, 500)
            } catch (exception: Throwable) { exception.printStackTrace() }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Every argument uses !!, so recognition must have set recognizedText and both language codes
     * must be present; resultText gives whatever text it shows at this moment.
     */
    fun openTranslationResult() {
        AppState.openTranslateResult(
            activity!!, recognizedText!!,
            resultText!!.text.toString(),
            srcLangCode!!, tarLangCode!!, sourceMode!!
        )
    }

    /**
     * Required by the listener interfaces; no action is taken.
     */
    override fun onAdClicked() {

    }

    override fun onAdFailedToLoad() {

    }

    override fun onAdClosed() {

    }

    /**
     * Drags the result layout with the finger. With view.x 100 and rawX 250, the offset is -150; a
     * move to rawX 300 puts the view at x 150. Returning true keeps the gesture coming to this
     * listener.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragOffsetX = view.x - event.rawX
                dragOffsetY = view.y - event.rawY
                touchAction = MotionEvent.ACTION_DOWN
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                view.y = event.rawY + dragOffsetY
                view.x = event.rawX + dragOffsetX
                touchAction = MotionEvent.ACTION_MOVE
                return true
            }
            // ACTION_UP ends the drag; both branches on the last action are empty, so a tap and a
            // drag end the same way.
            MotionEvent.ACTION_UP -> {
                when (touchAction) {
                    MotionEvent.ACTION_DOWN -> {
                    }
                    MotionEvent.ACTION_MOVE -> {
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * One of the two interstitial close callbacks; it opens the result the more button deferred.
     */
    override fun onAdDismissed() {
        openTranslationResult()
    }

    override fun onAdError() {

    }

    override fun onAdClicked2() {

    }

    override fun onAdLoaded2() {

    }

    /**
     * The other interstitial close callback, with the same effect as onAdDismissed.
     */
    override fun onInterstitialClosed() {
        openTranslationResult()
    }

}
