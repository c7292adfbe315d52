/*
 * Robolectric tests that drive the camera translation screen, NewUziMainActivity with its
 * CameraTranslateFragment, end to end. They cover permission prompts, preview and capture, text
 * recognized from drawn pictures, translation, saving into TranslationTable and the hand-off to
 * DetailResultActivity. Setup resets both database singletons and writes English to French into
 * LanguagePrefs, so every test starts from the same language pair. Background work is awaited with
 * the inherited waitFor, and screen state is read through the small view helpers below.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.CameraPreview;
import app.image.LanguagePrefs;

import com.ixtetor.example.document.cameratranslation.activities.DetailResultActivity;
import com.ixtetor.example.document.cameratranslation.activities.LanguageSelectionActivity;
import com.ixtetor.example.document.cameratranslation.activities.MainActivity;
import com.ixtetor.example.document.cameratranslation.activities.NewUziMainActivity;
import com.ixtetor.example.document.cameratranslation.database.SearchTranslationDb;
import com.ixtetor.example.document.cameratranslation.database.TranslationDb;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import realtime.Fastmover.cameratranslator.R;

/**
 * NATIVE graphics mode makes Canvas drawing and Bitmap pixels real, which the text recognition,
 * the JPEG round trip and the pixel checks below all need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTranslateFragmentTest extends ServedTranslationTest {

    /** The device camera, whose shutter hands over a real JPEG (Robolectric's own gives no bytes). */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Set by a test before the shutter is pressed. It is static because Robolectric creates
         * the shadow instance itself.
         */
        static byte[] picture;
        @RealObject Camera self;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only the JPEG callback is called, synchronously and with these exact bytes; the
            // shutter and raw callbacks are never called.
            jpeg.onPictureTaken(picture, self);
        }
    }

    @Before
    public void englishToFrench() {
        // Granted up front so most tests skip the prompts; the scan test denies them again so that
        // it can see the prompts.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Cleared so the next database access cannot reuse an instance left over from an earlier
        // test.
        TranslationDb.instance = null;
        SearchTranslationDb.instance = null;
        LanguagePrefs prefs = LanguagePrefs.getInstance(RuntimeEnvironment.getApplication());
        // Every test starts from English (en) to French (fr); the saved rows and result extras
        // below expect these codes.
        prefs.putString("lang_from_name", "English");
        prefs.putString("lang_from_code", "en");
        prefs.putString("lang_to_name", "French");
        prefs.putString("lang_to_code", "fr");
    }

    private static void grant(String... permissions) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Printed lines, large bold black on white. */
    static Bitmap words(int width, int height, String... lines) {
        // Black 64 px bold text on white keeps the glyphs sharp for recognition. Baselines sit at
        // y 110, 220 and so on from x 40, so a 300 px high picture fits two lines.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // With no lines the picture stays plain white, which the no-text test relies on.
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 40, 110 + i * 110, paint);
        }
        return bitmap;
    }

    /** The user allows what the system's permission request (the next started screen) asks for. */
    private static List<String> allowAsked(Activity activity) {
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric records the request as a plain start too. That entry is drained so later
        // checks see only screens the app opens.
        shadowOf(activity).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.intent.getAction());
        String[] names = ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Granted before the result is delivered, so a permission check inside the result handler
        // already passes.
        grant(names);
        // A new int array of the names' length is all zeros, and zero is PERMISSION_GRANTED, so
        // every name counts as allowed.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
        return Arrays.asList(names);
    }

    private static NewUziMainActivity openCameraScreen() {
        return Robolectric.buildActivity(NewUziMainActivity.class).setup().get();
    }

    private static CameraTranslateFragment fragment(NewUziMainActivity activity) {
        // Idles the main looper first so pending fragment transactions and posted work have run
        // before the lookup.
        ShadowLooper.idleMainLooper();
        return (CameraTranslateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** The picture the cropper shows. */
    private static Bitmap cropped(Activity activity) {
        Drawable shown = ((ImageView) activity.findViewById(R.id.uzi_crop_image_view)).getDrawable();
        // Null until the cropper shows something. Callers compare the returned bitmap by identity
        // to detect that a new picture has arrived.
        return shown == null ? null : ((BitmapDrawable) shown).getBitmap();
    }

    /** The saved translations, each as its languages, texts, image path and date. */
    private static List<List<String>> savedRows() {
        List<List<String>> rows = new ArrayList<>();
        // Queries TranslationTable through the open helper, bypassing the DAO, so the test sees
        // exactly what was stored. The try block closes the cursor.
        try (Cursor c = TranslationDb.instance.getOpenHelper().getReadableDatabase().query(
                "select inputLanguage, outputLanguage, inputStr, outputStr, imagePath, dates from TranslationTable")) {
            while (c.moveToNext()) {
                rows.add(Arrays.asList(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
            }
        }
        return rows;
    }

    private static Intent nextScreen(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Consumes the next started screen and fails unless it is exactly the expected class, so
        // each call checks the next screen in turn.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    @Config(shadows = JpegCamera.class)
    public void scanCapturesReadsTranslatesSavesAndOpensTheResult() throws Exception {
        // Denied again so the first visit must ask. The prompts come one at a time: camera, then
        // write storage, then read storage.
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 800x300 JPEG at quality 95 keeps the text readable; JpegCamera hands these bytes to
        // the fragment when the shutter fires.
        words(800, 300, "HELLO WORLD").compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        JpegCamera.picture = jpeg.toByteArray();

        // First visit: camera, then storage are asked in turn; the camera opens once allowed.
        NewUziMainActivity activity = openCameraScreen();
        CameraTranslateFragment scan = fragment(activity);
        // The fragment carries the scan value, which later reaches the result screen as its from
        // extra.
        assertEquals("scan", scan.getArguments().getString("value"));
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), allowAsked(activity));
        // The camera opens as soon as the camera permission is granted, before the storage
        // prompts.
        assertNotNull(scan.camera);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), allowAsked(activity));
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), allowAsked(activity));
        // After the three single-permission prompts no fourth one follows.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // The camera's picture shows in the preview once its surface exists.
        CameraPreview preview = (CameraPreview) ((ViewGroup) activity.findViewById(R.id.uzi_frame_layout_scan)).getChildAt(0);
        // The fake holder never creates a surface by itself, so each registered callback is told
        // directly; only then does the preview run.
        for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        assertTrue(shadowOf(scan.camera).isPreviewing());

        activity.findViewById(R.id.uzi_iv_scan).performClick();
        // Capture and decoding finish in the background. The captured-image layout turning visible
        // shows the picture is ready and the preview has stopped.
        waitFor(() -> shown(activity, R.id.uzi_layout_captured_image) == View.VISIBLE);
        assertFalse(shadowOf(scan.camera).isPreviewing());
        assertEquals(View.GONE, shown(activity, R.id.uzi_frame_layout_scan));

        activity.findViewById(R.id.uzi_layout_done2).performClick();
        // Non-empty result text shows that both recognition and the translation request have
        // finished.
        waitFor(() -> text(activity, R.id.tv_result_text_camera).length() > 0);
        // The trailing space comes from the line end being turned into a space, as the cleaning
        // test shows.
        assertEquals("BONJOUR MONDE ", text(activity, R.id.tv_result_text_camera));
        assertEquals(View.VISIBLE, shown(activity, R.id.layout_result_box));
        // The saved date is day-month-year with dashes in the default locale, computed the same
        // way here.
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        // Exactly one row is saved, holding codes rather than names as its languages and the file
        // the fragment wrote as its image path.
        assertEquals(Arrays.asList(Arrays.asList("en", "fr", "HELLO WORLD ", "BONJOUR MONDE ", scan.imagePath, date)), savedRows());
        byte[] image = java.nio.file.Files.readAllBytes(new File(scan.imagePath).toPath());
        // The saved image keeps the captured picture's 800 px width.
        assertEquals(800, BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());

        activity.findViewById(R.id.btn_more).performClick();
        Intent result = nextScreen(activity, DetailResultActivity.class);
        // The result screen receives both texts, both codes and the scan mode as from.
        assertEquals(Arrays.asList("HELLO WORLD ", "BONJOUR MONDE ", "en", "fr", "scan"),
                Arrays.asList(result.getStringExtra("input"), result.getStringExtra("translated"),
                        result.getStringExtra("src_lang_code"), result.getStringExtra("tar_lang_code"), result.getStringExtra("from")));

        // Back: hides the result, then returns to the preview, then leaves for the main screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, shown(activity, R.id.layout_result_box));
        // Hiding the result also clears its text, so a later wait for non-empty text cannot pass
        // early.
        assertEquals("", text(activity, R.id.tv_result_text_camera));
        assertEquals(View.VISIBLE, shown(activity, R.id.uzi_layout_captured_image));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, shown(activity, R.id.uzi_layout_captured_image));
        assertEquals(View.VISIBLE, shown(activity, R.id.uzi_frame_layout_scan));
        assertEquals(View.VISIBLE, shown(activity, R.id.uzi_iv_scan));
        // Going back to the preview stays on this screen and starts no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.getOnBackPressedDispatcher().onBackPressed();
        nextScreen(activity, MainActivity.class);
    }

    @Test
    public void retakeFlashLanguagesAndDrag() throws Exception {
        // No JpegCamera shadow here, so no picture is taken through the camera; captures go
        // straight to processCapturedBitmap.
        NewUziMainActivity activity = openCameraScreen();
        CameraTranslateFragment scan = fragment(activity);

        ImageView flash = activity.findViewById(R.id.iv_flash_toggle);
        // Each click toggles between torch and off, and the icon follows the mode.
        flash.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, scan.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_flash_on, shadowOf(flash.getDrawable()).getCreatedFromResId());
        flash.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, scan.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_flash_off, shadowOf(flash.getDrawable()).getCreatedFromResId());

        // Retake after a capture returns to a reopened camera's preview.
        scan.processCapturedBitmap(words(400, 200, "HELLO"));
        waitFor(() -> shown(activity, R.id.uzi_layout_captured_image) == View.VISIBLE);
        Camera before = scan.camera;
        activity.findViewById(R.id.layout_retake).performClick();
        assertEquals(View.GONE, shown(activity, R.id.uzi_layout_captured_image));
        assertEquals(View.VISIBLE, shown(activity, R.id.uzi_frame_layout_scan));
        assertEquals(View.VISIBLE, shown(activity, R.id.uzi_iv_scan));
        // Retake releases the old camera and opens a new instance rather than restarting the old
        // preview.
        assertTrue(scan.camera != before);
        assertTrue(shadowOf(before).isReleased());

        // A target pick comes back as result 1 and is saved; the swap saves the turned pair.
        activity.findViewById(R.id.uzi_layout_camera_tar_lang).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LanguageSelectionActivity.class.getName(), ask.intent.getComponent().getClassName());
        assertEquals("tar_lang", ask.intent.getStringExtra("from"));
        // The screen accepts result code 1, not RESULT_OK. The extras carry LanguageModel's four
        // values plus the side that was asked for.
        shadowOf(activity).receiveResult(ask.intent, 1, new Intent().putExtra("from", "tar_lang").putExtra("lang_name", "Spanish")
                .putExtra("lang_code", "es").putExtra("support_lang_code", "es-ES").putExtra("lang_meaning", "Espa\u00f1ol"));
        // Idled so any work posted while handling the result has run before the label is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Spanish", text(activity, R.id.uzi_tv_tar_lang_camera));
        SharedPreferences prefs = LanguagePrefs.getInstance(activity).preferences;
        assertEquals("es", prefs.getString("lang_to_code", null));
        // The swap exchanges names and codes and writes them back. lang_from_support now holds
        // es-ES, taken from the picked language's support code.
        activity.findViewById(R.id.uzi_iv_switch_lang).performClick();
        assertEquals("Spanish", text(activity, R.id.uzi_tv_src_lang_camera));
        assertEquals("English", text(activity, R.id.uzi_tv_tar_lang_camera));
        assertEquals(Arrays.asList("Spanish", "es", "es-ES", "English", "en"), Arrays.asList(prefs.getString("lang_from_name", null),
                prefs.getString("lang_from_code", null), prefs.getString("lang_from_support", null),
                prefs.getString("lang_to_name", null), prefs.getString("lang_to_code", null)));

        // The result card follows the finger from where it was grabbed.
        View card = activity.findViewById(R.id.layout_result_translation);
        float x = card.getX();
        float y = card.getY();
        long now = SystemClock.uptimeMillis();
        // Down at (100, 200), then a move to (130, 260): the card moves by the finger's change, 30
        // right and 60 down, from where it was.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 130, 260, 0));
        assertEquals(x + 30, card.getX(), 0.01f);
        assertEquals(y + 60, card.getY(), 0.01f);
    }

    @Test
    public void importAsksStoragePermissionThenReadsThePickedImage() throws Exception {
        NewUziMainActivity activity = openCameraScreen();
        // The dialog exists before the first click and is reused, so the same object is checked
        // across both rounds.
        Dialog dialog = activity.permissionDialog;
        activity.findViewById(R.id.layout_import).performClick();
        assertTrue(dialog.isShowing());
        // Cancel must not switch modes: the fragment still carries scan afterwards.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("scan", fragment(activity).getArguments().getString("value"));

        activity.findViewById(R.id.layout_import).performClick();
        // Allow switches to gallery mode and opens one image picker. No system prompt comes in
        // between because storage was granted in setup.
        dialog.findViewById(R.id.btn_allow).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("gallery", fragment(activity).getArguments().getString("value"));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // The picked image is a PNG in the cache dir, returned to the screen as a file Uri.
        File png = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            words(800, 300, "HELLO WORLD").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> shown(activity, R.id.uzi_layout_captured_image) == View.VISIBLE);
        // While the picked image is shown, the shutter button stays hidden.
        assertEquals(View.GONE, shown(activity, R.id.uzi_iv_scan));

        // Gallery mode confirms with uzi_layout_done, whereas the scan test used uzi_layout_done2.
        activity.findViewById(R.id.uzi_layout_done).performClick();
        waitFor(() -> text(activity, R.id.tv_result_text_camera).length() > 0);
        assertEquals("BONJOUR MONDE ", text(activity, R.id.tv_result_text_camera));
        assertEquals("HELLO WORLD ", savedRows().get(0).get(2));
        activity.findViewById(R.id.btn_more).performClick();
        Intent result = nextScreen(activity, DetailResultActivity.class);
        assertEquals("BONJOUR MONDE ", result.getStringExtra("translated"));
        // from carries the gallery mode instead of scan.
        assertEquals("gallery", result.getStringExtra("from"));
    }

    @Test
    public void recognizedTextIsCleanedAndNoTextOnlyToasts() throws Exception {
        NewUziMainActivity activity = openCameraScreen();
        CameraTranslateFragment scan = fragment(activity);

        // A blank picture: recognition finds no text, so only a toast appears, the result box
        // stays hidden and nothing is saved.
        scan.processCapturedBitmap(words(800, 300));
        waitFor(() -> shown(activity, R.id.uzi_layout_captured_image) == View.VISIBLE);
        activity.findViewById(R.id.uzi_layout_done).performClick();
        waitFor(() -> "No text found try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, shown(activity, R.id.layout_result_box));
        assertTrue(savedRows().isEmpty());

        // | ? * # < go, each run of spaces and line ends becomes one space.
        Bitmap shownBefore = cropped(activity);
        // Two lines with | ? * # < mixed in. After cleaning, the input is HELLO WORLD GOOD NIGHT
        // with one trailing space from the last line end.
        scan.processCapturedBitmap(words(800, 300, "HELLO? <WORLD", "*GOOD# | NIGHT"));
        waitFor(() -> cropped(activity) != shownBefore);
        activity.findViewById(R.id.uzi_layout_done).performClick();
        waitFor(() -> text(activity, R.id.tv_result_text_camera).length() > 0);
        assertEquals("HELLO WORLD GOOD NIGHT ", savedRows().get(0).get(2));
        assertEquals("BONJOUR MONDE BON NUIT ", text(activity, R.id.tv_result_text_camera));
    }

    @Test
    public void displayRotationChoosesThePreviewTurnAndThePictureTurn() {
        NewUziMainActivity activity = openCameraScreen();
        CameraTranslateFragment scan = fragment(activity);
        // A 200x100 white picture with a 20x20 red square at its top-left, so the square's landing
        // place shows which way the picture was turned.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(picture).drawRect(0, 0, 20, 20, red);
        // Per screen rotation 0..3: the preview's turn, and where the picture's red top-left corner lands.
        int[] previewTurn = {90, 0, 270, 180};
        // Each point is sampled inside the turned square. At rotation 0, for example, the picture
        // becomes 100 wide and the square sits at x 90, y 10, top-right, so it was turned a
        // quarter clockwise, matching the preview's 90.
        int[][] corner = {{90, 10}, {10, 10}, {10, 190}, {190, 90}};
        for (int rotation = 0; rotation < 4; rotation++) {
            shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(rotation);
            // Retake reopens the camera so it picks up the new display rotation.
            activity.findViewById(R.id.layout_retake).performClick();
            assertEquals(previewTurn[rotation], shadowOf(scan.camera).getDisplayOrientation());

            // Both rotation entry points must turn the picture the same way; each is invoked as a
            // Kotlin Function1 on the same picture.
            for (Function1<Bitmap, Unit> rotate : Arrays.asList(new RotateBitmapCallback(scan), new RotateBitmapAction(scan))) {
                Bitmap before = cropped(activity);
                rotate.invoke(picture);
                Bitmap turned = cropped(activity);
                // Each call must give the cropper a new bitmap, so identity proves it was updated.
                assertTrue(turned != before);
                // Odd screen rotations keep the 200 px width; even ones turn it to 100.
                assertEquals(rotation % 2 == 1 ? 200 : 100, turned.getWidth());
                assertEquals(Color.RED, turned.getPixel(corner[rotation][0], corner[rotation][1]));
            }
        }
    }

    @Test
    public void awayTheCameraIsLetGoBackItOpensAgainAndARecreatedScreenKeepsOneScan() {
        // The controller is kept so the test can drive pause, resume and recreate itself.
        ActivityController<NewUziMainActivity> screen = Robolectric.buildActivity(NewUziMainActivity.class).setup();
        CameraTranslateFragment scan = fragment(screen.get());
        Camera held = scan.camera;
        // Pausing releases the held camera; resuming opens one again, which is checked on the
        // fragment's current camera.
        screen.pause();
        assertTrue(shadowOf(held).isReleased());
        screen.resume();
        assertFalse(shadowOf(scan.camera).isReleased());

        // After recreation, the restored screen must not add a second scan fragment: the back
        // stack still has exactly one entry.
        screen.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void capturedPictureIsShrunkToItsLongestSideAndAnUnreadableOneIsDropped() throws Exception {
        NewUziMainActivity activity = openCameraScreen();
        CameraTranslateFragment scan = fragment(activity);
        List<Throwable> crashes = new ArrayList<>();
        // Failures on background threads would otherwise go unseen, so the default handler
        // collects them. It is restored in finally so later tests are unaffected.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // A recycled bitmap cannot be read, so processing it must drop it without an uncaught
            // exception.
            Bitmap recycled = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
            recycled.recycle();
            scan.processCapturedBitmap(recycled);
            // A 2400x2400 picture is scaled so its longest side becomes 1200, halving it.
            scan.processCapturedBitmap(Bitmap.createBitmap(2400, 2400, Bitmap.Config.ARGB_8888));
            waitFor(() -> cropped(activity) != null);
            // The first picture shown is the 1200 px one, so the 50 px recycled picture was never
            // shown.
            assertEquals(1200, cropped(activity).getWidth());
            assertTrue(crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void pictureSizeIsTheLowestThatReachesTheScreenWidth() {
        NewUziMainActivity activity = openCameraScreen();
        CameraTranslateFragment scan = fragment(activity);
        // The display width in pixels; the offered sizes below are built around it.
        int w = activity.getWindowManager().getDefaultDisplay().getWidth();
        // The camera keeps its parameters between openings; retake opens it again.
        Camera.Parameters parameters = scan.camera.getParameters();
        // Offered sizes are 4000x3000, 2w by w+40, w+100 by w, and w by w-80. Only w by w-80 has a
        // height below w, and of the rest w+100 by w is the smallest, which is the size expected.
        parameters.set("picture-size-values", "4000x3000," + 2 * w + "x" + (w + 40) + "," + (w + 100) + "x" + w + "," + w + "x" + (w - 80));
        // Retake reopens the camera, which chooses its picture size from the edited parameters.
        activity.findViewById(R.id.layout_retake).performClick();
        Camera.Size chosen = scan.camera.getParameters().getPictureSize();
        assertEquals(Arrays.asList(w + 100, w), Arrays.asList(chosen.width, chosen.height));

        // A single offered size is left alone.
        parameters.set("picture-size-values", "4000x3000");
        activity.findViewById(R.id.layout_retake).performClick();
        chosen = scan.camera.getParameters().getPictureSize();
        // With only 4000x3000 offered, the camera keeps w+100 by w from the previous opening
        // rather than switching.
        assertEquals(Arrays.asList(w + 100, w), Arrays.asList(chosen.width, chosen.height));
    }
}
