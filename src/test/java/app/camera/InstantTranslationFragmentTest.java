/*
 * Robolectric tests that drive the camera screen's instant tab from end to end, using a
 * translation server started by the base class. Setup seeds the language preferences, grants
 * permissions and registers a back camera mounted a quarter turn. It then builds the activity,
 * switches to the instant tab and fires the surface callbacks by hand so the preview starts.
 * showPrintedLine builds a frame the way the sensor would see it, feeds it to the preview
 * callback, waits for the overlay to hold one graphic and reads the box the overlay actually
 * draws. Each test then taps, pinches or clicks through the activity and checks the result box,
 * the camera's hold, zoom, flash, languages and tabs.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.LanguagePrefs;
import app.ocr.CameraSource;
import app.ocr.TextGraphic;

import com.ixtetor.example.document.cameratranslation.activities.DetailResultActivity;
import com.ixtetor.example.document.cameratranslation.activities.LanguageSelectionActivity;
import com.ixtetor.example.document.cameratranslation.activities.MainActivity;
import com.ixtetor.example.document.cameratranslation.activities.NewUziMainActivity;
import com.ixtetor.example.document.cameratranslation.database.SearchTranslationDb;
import com.ixtetor.example.document.cameratranslation.database.TranslationDb;
import com.ixtetor.example.document.cameratranslation.ocrUtils.CameraSourcePreview;
import com.ixtetor.example.document.cameratranslation.ocrUtils.GraphicOverlay;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import realtime.Fastmover.cameratranslator.R;

/**
 * Native graphics mode gives real pixel rendering, so the overlay can be drawn into a bitmap and
 * its box found by pixel colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstantTranslationFragmentTest extends ServedTranslationTest {
    /**
     * The controller is kept so a test can pause and resume the activity and watch the camera
     * being released and reopened.
     */
    private ActivityController<NewUziMainActivity> screen;
    private NewUziMainActivity activity;
    private InstantTranslationFragment instant;
    /**
     * The same CameraSource object is reused while its camera field changes: it is null while a
     * result freezes the preview and filled again once the preview restarts.
     */
    private CameraSource source;
    private GraphicOverlay<?> overlay;

    /** The camera screen on its instant tab, the back camera (sensor turned a quarter) showing its preview. */
    @Before
    public void openInstantTab() {
        // Both database singletons are static, so they would outlive a test; clearing them makes
        // the screen build fresh ones.
        TranslationDb.instance = null;
        SearchTranslationDb.instance = null;
        // These preferences are written before the activity exists, so the instant tab reads
        // English to French on creation and labels the target "French".
        LanguagePrefs prefs = LanguagePrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("lang_from_code", "en");
        prefs.putString("lang_to_name", "French");
        prefs.putString("lang_to_code", "fr");
        // The permissions are granted up front so nothing blocks the camera; setup's last
        // assertion needs the preview running.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Camera id 0 faces back with orientation 90; showPrintedLine turns its page by -90 to
        // match this mounting.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);

        // setup() runs create, start and resume, so the activity is on screen before the tab is
        // clicked.
        screen = Robolectric.buildActivity(NewUziMainActivity.class).setup();
        activity = screen.get();
        activity.findViewById(R.id.layout_instant_scan).performClick();
        // The tab click commits its fragment change through the main looper; without idling,
        // findFragmentById would not yet return the instant fragment.
        ShadowLooper.idleMainLooper();
        instant = (InstantTranslationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        // The preview holds its SurfaceView as its first child. Robolectric never creates a real
        // surface, so every registered callback is told by hand that one exists, which is what
        // starts the camera.
        SurfaceView surface = (SurfaceView) ((CameraSourcePreview) activity.findViewById(R.id.preview_instant)).getChildAt(0);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // cameraSource is private, so it is read by reflection; it must be read after the surface
        // callbacks, once the preview is running.
        source = ReflectionHelpers.getField(instant, "cameraSource");
        overlay = activity.findViewById(R.id.cam_graphic_overlay);
        // This precondition holds for every test: the preview is live before any tap, pinch or
        // click.
        assertTrue(shadowOf(source.camera).isPreviewing());
    }

    /**
     * Shows the camera an upright page with a printed line; the sensor, turned a quarter, sees it
     * turned back. Returns the line's screen box as the overlay draws it.
     */
    private Rect showPrintedLine() throws Exception {
        // The page is portrait, 480 wide by 640 tall, matching the screen's upright view.
        Bitmap page = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(56);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // The text's baseline sits at y 420, in the lower part of the page, starting 40 pixels
        // from the left.
        canvas.drawText("HELLO WORLD", 40, 420, paint);
        Matrix turn = new Matrix();
        turn.postRotate(-90);
        // Turning 480x640 by -90 gives a 640x480 bitmap, the landscape frame the sensor mounted at
        // 90 delivers.
        Bitmap sensor = Bitmap.createBitmap(page, 0, 0, 480, 640, turn, false);
        // An NV21 frame has 640*480 = 307200 luma bytes followed by half as many interleaved
        // chroma bytes: 460800 in all.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        // 128 is the neutral chroma value, so filling with it leaves a colourless frame; the loop
        // below overwrites only the luma plane.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                int p = sensor.getPixel(x, y);
                // Luma uses the 0.299, 0.587 and 0.114 weights in thousandths, row after row at
                // y*640+x. White gives 255000/1000 = 255, stored as byte -1, and black gives 0.
                nv21[y * 640 + x] = (byte) ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000);
            }
        }
        // The frame goes to the camera's preview callback. Detection finishes on its own schedule,
        // so the overlay is polled rather than read at once.
        shadowOf(source.camera).invokePreviewCallback(nv21);
        waitFor(() -> {
            // graphics is read under overlay.lock, the same lock the overlay's owner uses, so the
            // size is never seen mid-update.
            synchronized (overlay.lock) {
                return overlay.graphics.size() == 1;
            }
        });

        // The screen draws the overlay: the line's box, in the overlay's scale.
        Bitmap screen = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the overlay into a bitmap of its own size shows the box exactly where the screen
        // would paint it, in overlay pixels after its scaling.
        overlay.draw(new Canvas(screen));
        int[] at = new int[2];
        // Taps are sent through the activity in window coordinates, so each overlay pixel found is
        // shifted by the overlay's place on screen.
        overlay.getLocationOnScreen(at);
        Rect box = null;
        for (int y = 0; y < screen.getHeight(); y++) {
            for (int x = 0; x < screen.getWidth(); x++) {
                // Only pixels that are exactly white count as the drawn box; everything else in
                // the bitmap is ignored.
                if (screen.getPixel(x, y) == Color.WHITE) {
                    Rect pixel = new Rect(at[0] + x, at[1] + y, at[0] + x + 1, at[1] + y + 1);
                    // The first white pixel seeds the box and each later one widens it. For
                    // example, a pixel at overlay (10, 20) with the overlay at (0, 100) adds the
                    // rect (10, 120, 11, 121).
                    box = box == null ? pixel : box;
                    box.union(pixel);
                }
            }
        }
        // A null box means the overlay painted nothing white, so the line was never recognised.
        assertNotNull(box);
        return box;
    }

    /** A finger taps the screen at (x, y); the tap counts once no second tap follows. */
    private void tap(float x, float y) {
        // Down and up come 50 ms apart at one point, well inside a tap's time.
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling 400 ms passes the 300 ms double-tap timeout, so the gesture detector confirms one
        // single tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The result is one of View's visibility constants, VISIBLE, INVISIBLE or GONE, compared
     * directly in the tests.
     */
    private int shown(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void tappedLineIsTranslatedAndMoreOpensTheResult() throws Exception {
        // The tap lands at the centre of the drawn box, the most central point the overlay itself
        // hit-tests.
        Rect line = showPrintedLine();
        tap(line.exactCenterX(), line.exactCenterY());
        assertEquals(View.VISIBLE, shown(R.id.layout_result_box));
        // A recognised tap freezes the preview by letting go of the camera, so the source's camera
        // field goes null.
        assertNull(source.camera);
        // The translation comes back from the server off the main thread, so the result text is
        // polled until it fills.
        waitFor(() -> text(R.id.tv_result_text_camera).length() > 0);
        assertEquals("BONJOUR MONDE", text(R.id.tv_result_text_camera));
        assertEquals(View.GONE, shown(R.id.progress_result));

        // "More" starts the detail screen with the recognised text, its translation, both codes
        // and "instant" as the origin.
        activity.findViewById(R.id.btn_more).performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(Arrays.asList("HELLO WORLD", "BONJOUR MONDE", "en", "fr", "instant"),
                Arrays.asList(result.getStringExtra("input"), result.getStringExtra("translated"),
                        result.getStringExtra("src_lang_code"), result.getStringExtra("tar_lang_code"), result.getStringExtra("from")));

        // Back: hides the result, then restarts the frozen preview, then leaves for the main screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The first back only hides the result box; the preview is still frozen, so the camera
        // stays null.
        assertEquals(View.GONE, shown(R.id.layout_result_box));
        assertNull(source.camera);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The second back restarts the preview without starting any other activity.
        assertTrue(shadowOf(source.camera).isPreviewing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Only the third back leaves the tab, starting MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void awayTheCameraIsLetGoAndBackItStartsAgain() {
        // The Camera object is kept because resume builds a new CameraSource; the old reference is
        // the only way to see the release.
        Camera held = source.camera;
        screen.pause();
        assertTrue(shadowOf(held).isReleased());
        screen.resume();
        // The field is read again because the source from setup is stale after resume.
        CameraSource again = ReflectionHelpers.getField(instant, "cameraSource");
        assertTrue(shadowOf(again.camera).isPreviewing());
    }

    @Test
    public void tapHitsTheBoxWhereTheOverlayDrawsIt() throws Exception {
        Rect line = showPrintedLine();
        int[] at = new int[2];
        overlay.getLocationOnScreen(at);
        // The overlay must sit lower on screen than the box is tall, so that dropping the
        // overlay's offset moves the tap wholly off the box; otherwise the first miss would prove
        // nothing.
        assertTrue(at[1] > line.height());
        // The text block's bounding box is in frame pixels, before the overlay maps it to the
        // screen.
        Rect inFrame = ((TextGraphic) overlay.graphics.iterator().next()).textBlock.getBoundingBox();
        // Missed: where the box lies in the overlay without its place on screen, and where it lies
        // in the frame without the overlay's scale.
        tap(line.exactCenterX() - at[0], line.exactCenterY() - at[1]);
        // This tap uses frame coordinates plus the overlay's offset but without the overlay's
        // scale, and so misses.
        tap(at[0] + inFrame.exactCenterX(), at[1] + inFrame.exactCenterY());
        // The check confirms the unscaled frame point truly lies outside the drawn box, so the
        // previous tap missed for that reason and not by chance.
        assertFalse(line.contains(at[0] + inFrame.centerX(), at[1] + inFrame.centerY()));
        // Neither miss shows a result, and the camera is still held.
        assertEquals(View.GONE, shown(R.id.layout_result_box));
        assertNotNull(source.camera);

        // Hit: just inside the drawn box's lower right corner.
        tap(line.right - 5, line.bottom - 5);
        // Even a tap 5 pixels inside the corner counts, so hit-testing uses the whole drawn box.
        waitFor(() -> text(R.id.tv_result_text_camera).length() > 0);
        assertEquals("BONJOUR MONDE", text(R.id.tv_result_text_camera));
    }

    /** Two fingers on a slant below the bars: down spanning from, moved to start (the gesture begins), then to end. */
    private void pinch(float from, float start, float end) {
        View root = instant.getView();
        // The gesture is centred across the fragment's view and 60% of the way down it.
        float x = root.getWidth() / 2f;
        float y = root.getHeight() * 0.6f;
        long now = SystemClock.uptimeMillis();
        // Pointer 0 goes down alone; the next event adds pointer 1 with its index shifted into the
        // action bits, as multi-touch events require.
        root.dispatchTouchEvent(fingers(now, MotionEvent.ACTION_DOWN, x, y, 1, from));
        root.dispatchTouchEvent(fingers(now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, 2, from));
        // Moving the span from `from` to start lets the detector begin the gesture; only the move
        // from start to end is then scaled.
        root.dispatchTouchEvent(fingers(now, MotionEvent.ACTION_MOVE, x, y, 2, start));
        root.dispatchTouchEvent(fingers(now, MotionEvent.ACTION_MOVE, x, y, 2, end));
        root.dispatchTouchEvent(fingers(now, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, 2, end));
        root.dispatchTouchEvent(fingers(now, MotionEvent.ACTION_UP, x, y, 1, end));
        // One second of idling lets any posted zoom work finish before the test reads the level.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The pointers all share `down` as their down time and take the current uptime as their event
     * time.
     */
    private static MotionEvent fingers(long down, int action, float x, float y, int count, float span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // The fingers sit at plus or minus (0.3, 0.4) times span from the centre, so the
            // distance between them is span * sqrt(0.6^2 + 0.8^2) = span exactly.
            coords[i].x = x + (i == 0 ? -0.3f : 0.3f) * span;
            coords[i].y = y + (i == 0 ? -0.4f : 0.4f) * span;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void pinchZoomStepsByATenthOfTheRangeWithinIt() {
        Camera.Parameters parameters = source.camera.getParameters();
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", "30");
        parameters.setZoom(0);
        // Spreading by half again steps up 1.5 tenths of 30 (rounded); pinching to two thirds scales the level.
        pinch(180, 220, 330);
        // From 220 to 330 is a scale of 1.5. With a tenth of max-zoom 30 being 3, the step is 1.5
        // * 3 = 4.5, rounded to 5, so zoom goes from 0 to 5.
        assertEquals(5, source.camera.getParameters().getZoom());
        pinch(300, 264, 176);
        // From 264 to 176 is a scale of 2/3, so the level 5 becomes 3.33, rounded to 3.
        assertEquals(3, source.camera.getParameters().getZoom());
        parameters.setZoom(29);
        pinch(180, 220, 330);
        // From 29, the same spread would reach 34, so the level is clamped to max-zoom 30.
        assertEquals(30, source.camera.getParameters().getZoom());

        parameters.set("zoom-supported", "false");
        parameters.setZoom(10);
        pinch(180, 220, 330);
        // With zoom marked unsupported, the pinch leaves the level at 10.
        assertEquals(10, source.camera.getParameters().getZoom());
    }

    @Test
    public void flashTargetLanguageSourceInfoAndTabs() {
        // Opening the instant tab shows no dialog, and the instant label is black, which marks the
        // active tab.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(activity.getColor(R.color.color_black), ((TextView) activity.findViewById(R.id.tv_instant)).getCurrentTextColor());
        assertEquals("French", text(R.id.uzi_tv_tar_lang_ins));

        // Listing torch among the flash modes makes the toggle accept it; each click switches the
        // mode and swaps the icon to match.
        source.camera.getParameters().set("flash-mode-values", "off,torch");
        ImageView flash = activity.findViewById(R.id.iv_flash_toggle);
        flash.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, source.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_flash_on, shadowOf(flash.getDrawable()).getCreatedFromResId());
        flash.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, source.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_flash_off, shadowOf(flash.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.uzi_layout_ins_tar_lang).performClick();
        // The target picker is started for a result, with "tar_lang" telling it which side is
        // being chosen.
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LanguageSelectionActivity.class.getName(), ask.intent.getComponent().getClassName());
        assertEquals("tar_lang", ask.intent.getStringExtra("from"));
        // Feeding back the picker's extras under request code 1 makes the fragment update the
        // label and store "de" as the target code.
        shadowOf(activity).receiveResult(ask.intent, 1, new Intent().putExtra("from", "tar_lang").putExtra("lang_name", "German")
                .putExtra("lang_code", "de").putExtra("support_lang_code", "de-DE").putExtra("lang_meaning", "Deutsch"));
        ShadowLooper.idleMainLooper();
        assertEquals("German", text(R.id.uzi_tv_tar_lang_ins));
        assertEquals("de", LanguagePrefs.getInstance(activity).preferences.getString("lang_to_code", null));

        // The source-language area opens an information dialog rather than a picker; its yes
        // button closes it.
        activity.findViewById(R.id.uzi_layout_ins_src_lang).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        info.findViewById(R.id.yesBtn).performClick();
        assertFalse(info.isShowing());

        activity.findViewById(R.id.layout_scan).performClick();
        ShadowLooper.idleMainLooper();
        // The scan tab swaps in CameraTranslateFragment and swaps the tab colours: scan black,
        // instant white.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof CameraTranslateFragment);
        assertEquals(activity.getColor(R.color.color_black), ((TextView) activity.findViewById(R.id.tv_scan)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.color_white), ((TextView) activity.findViewById(R.id.tv_instant)).getCurrentTextColor());
    }
}
