/*
 * Everything here is static and lives as long as the process: screens write the language pair,
 * query and managers into the fields and read them back elsewhere. The helpers wrap intents,
 * toasts, bitmap work and permission checks. Fields stay null until some screen sets them.
 */
package app.shared.state.global.runtime.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.ads.AdMobManager;
import app.ads.FacebookAdManager;
import app.image.ConvertImageCoroutineKt;
import app.image.LanguagePrefs;
import app.translate.TranslateTask;
import app.ui.screens.history.list.recycler.adapter.rows.items.bind.HistoryAdapter;
import app.utils.AppUtilsKt;

import com.ixtetor.example.document.cameratranslation.activities.DetailResultActivity;
import com.ixtetor.example.document.cameratranslation.activities.LanguageSelectionActivity;
import com.ixtetor.example.document.cameratranslation.activities.NewUziMainActivity;
import com.ixtetor.example.document.cameratranslation.database.SearchTranslationDb;
import com.ixtetor.example.document.cameratranslation.models.LanguageModel;

import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import realtime.Fastmover.cameratranslator.R;

/**
 * State shared by the screens (the typed translation's language pair, query and input source, the
 * search database and the ad managers) and the helpers they share: toasts, screen changes, bitmap
 * work and the language list.
 */
public final class AppState {
    /**
     * No instances; every member is static.
     */
    private AppState() {
    }

    /**
     * Null until a screen assigns them; as statics they outlive the screen that set them.
     */
    public static LanguagePrefs langPrefs;
    public static SearchTranslationDb searchDb;
    public static AdMobManager adMobManager;
    public static FacebookAdManager facebookAdsManager;

    // Where the typed translation came from: "micc" (voice), "errow" (typed), "history", ...
    public static String inputSource;
    // The text being translated, and the translation waiting for an interstitial to close.
    public static String currentQuery;
    public static String pendingQuery;
    public static ArrayList<String> speechResults;

    /**
     * Each side holds the four strings that a language pick reports: name, code, support code,
     * meaning.
     */
    public static String sourceLangName;
    public static String sourceLangCode;
    public static String sourceLangSupport;
    public static String sourceLangMeaning;
    public static String targetLangName;
    public static String targetLangCode;
    public static String targetLangSupport;
    public static String targetLangMeaning;

    /**
     * These static references keep the adapter and task, and whatever they hold, alive until
     * replaced.
     */
    public static HistoryAdapter historyAdapter;
    public static TranslateTask translateTask;

    /**
     * Shows a short toast. Callers on a worker thread get it posted to the main thread.
     */
    public static void showToast(Context context, String message) {
        // A Toast needs a Looper thread; the check is for the main thread itself, so a worker
        // thread with its own Looper still posts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Back from a screen: returns to the main screen, which starts a fresh task.
     */
    public static void confirmExit(Activity activity) {
        AppUtilsKt.openMainActivity(activity);
    }

    /**
     * Opens the camera screen (scan, instant and import tabs) in a fresh task.
     */
    public static void openCameraScreen(Activity activity) {
        Intent intent = new Intent(activity, NewUziMainActivity.class);
        // NEW_TASK with CLEAR_TASK clears the task the camera screen starts in, so back from it
        // doesn't reach the screens that were there.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Opens the language picker for one side ("src_lang" or "tar_lang"); the pick comes back as
     * the result of request 1.
     */
    public static void openLangPicker(Activity activity, String from) {
        Intent intent = new Intent(activity, LanguageSelectionActivity.class);
        intent.putExtra("from", from);
        // The caller's onActivityResult must match request code 1.
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Opens the result screen for a text, its translation and their language codes. from names
     * the screen it came from ("history", "instant", "scan", ...).
     */
    public static void openTranslateResult(Context context, String input, String translated, String srcLangCode, String tarLangCode, String from) {
        // Without FLAG_ACTIVITY_NEW_TASK, this start needs an Activity as its context.
        Intent intent = new Intent(context, DetailResultActivity.class);
        intent.putExtra("input", input);
        intent.putExtra("translated", translated);
        intent.putExtra("src_lang_code", srcLangCode);
        intent.putExtra("tar_lang_code", tarLangCode);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public static ArrayList<LanguageModel> getLanguageModels() {
        return AppUtilsKt.getLanguageModels();
    }

    /**
     * The bitmap turned by the given degrees (clockwise), or null for no bitmap.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // A positive angle turns clockwise, so 90 degrees on a 400x300 bitmap gives 300x400;
        // filter true smooths the turned pixels, and the source bitmap is left as it is.
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Shrinks the bitmap off the main thread (convertImage) and hands the result to onResult on
     * the main thread.
     */
    public static void convertImage(Bitmap bitmap, Function1<? super Bitmap, Unit> onResult) {
        // GlobalScope isn't tied to any screen, so the coroutine isn't cancelled when the calling
        // screen closes.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> ConvertImageCoroutineKt.convertImage(bitmap, onResult, continuation));
    }

    /**
     * A mutable ARGB_8888 copy of the bitmap, or null when it cannot be made.
     */
    public static Bitmap copyBitmap(Bitmap bitmap) {
        // The bitmap must not be null; the copy is new and the caller's to recycle.
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * The image behind a content or file Uri, or null when it cannot be read.
     */
    public static Bitmap decodeBitmap(Context context, Uri uri) {
        // The stream is closed on every path; any Exception, such as a missing file or a denied
        // Uri, gives null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // decodeStream also returns null for data that isn't an image.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes a finished translation to the log, tagged with the screen it came from.
     */
    public static void logTranslation(String input, String translated, String srcLangCode, String tarLangCode, String label, String from) {
        // For example, from scan with label Word and codes en and fr, the line reads: scan: Word
        // (en -> fr): hello => bonjour.
        Log.d("translation", from + ": " + label + " (" + srcLangCode + " -> " + tarLangCode + "): " + input + " => " + translated);
    }

    /**
     * The storage permission dialog (dialog_permission with btn_cancel and btn_allow), built but
     * not shown.
     */
    public static Dialog createPermissionDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // The no-title feature must be requested before setContentView, or Android throws; the
        // caller wires btn_cancel and btn_allow and shows the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_permission);
        return dialog;
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        // True after an earlier denial that didn't block further requests; false on the first ask
        // and once the user has chosen not to be asked again.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
