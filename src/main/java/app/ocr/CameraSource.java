/*
 * Callers fill in context, facing, the requested size, fps and modes, and frameProcessor, then
 * call start with a ready surface, stop when the surface goes, and release once at the end. start,
 * stop and setFlashMode all hold cameraLock, so none of them sees a half-opened camera. The
 * camera's preview callback and the processing thread meet only in the runnable, under its own
 * lock. That thread runs from start to stop, and each start makes a new one.
 */
package app.ocr;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.vision.Frame;

import com.google.android.gms.vision.text.TextRecognizer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The instant screen's camera: opens the camera facing the asked way with the preview size, frame
 * rate, flash and focus modes closest to those asked for, shows its preview on a surface and hands
 * its preview frames (NV21) to the text recognizer through frameProcessor, on a thread of its own.
 * A frame that arrives while another is being read replaces any frame still waiting.
 */
public class CameraSource {
    private static final String TAG = "CameraSource";

    public Context context;
    public int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    public int requestedPreviewWidth;
    public int requestedPreviewHeight;
    /**
     * In frames per second; start turns it into the camera's thousandths.
     */
    public float requestedFps;
    /** Applied when the camera opens, if the camera supports it; null keeps the camera's own. */
    public String flashMode;
    public String focusMode;
    public FrameProcessingRunnable frameProcessor;

    /** Guards camera, which is null while the source is stopped. */
    public final Object cameraLock = new Object();
    public Camera camera;
    /**
     * Written by start before the frame thread starts, so that thread reads them without a lock.
     */
    public int previewWidth;
    public int previewHeight;
    /** Quarter turns clockwise that make a frame upright. */
    public int rotation;
    private Thread processingThread;

    /** Opens the camera and starts its preview on the surface; does nothing if already started. */
    public void start(SurfaceHolder holder) throws IOException {
        synchronized (cameraLock) {
            if (camera != null) {
                return;
            }
            // The first camera facing the requested way is taken; the loop stops as soon as
            // cameraId is set.
            int cameraId = -1;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras() && cameraId < 0; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    cameraId = i;
                }
            }
            if (cameraId < 0) {
                throw new IOException("Could not find requested camera.");
            }
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = null;
            // Picks the supported size closest to the request by distance(). For 1280x720,
            // 1920x1080 scores 640+360=1000 and 1280x960 scores 0+240=240, so 1280x960 wins; on a
            // tie the earlier size stays.
            for (Camera.Size candidate : parameters.getSupportedPreviewSizes()) {
                if (size == null || distance(candidate.width, candidate.height) < distance(size.width, size.height)) {
                    size = candidate;
                }
            }
            previewWidth = size.width;
            previewHeight = size.height;
            parameters.setPreviewSize(previewWidth, previewHeight);
            // Camera fps ranges are in thousandths of a frame per second, so 30 fps becomes 30000.
            int fps = (int) (requestedFps * 1000.0f);
            int[] fpsRange = null;
            for (int[] range : parameters.getSupportedPreviewFpsRange()) {
                // Each range scores by how far both ends are from fps; for 30000, [15000,30000]
                // scores 15000 and [30000,30000] scores 0, so the latter wins.
                if (fpsRange == null || Math.abs(fps - range[0]) + Math.abs(fps - range[1])
                        < Math.abs(fps - fpsRange[0]) + Math.abs(fps - fpsRange[1])) {
                    fpsRange = range;
                }
            }
            if (fpsRange != null) {
                parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
            }
            parameters.setPreviewFormat(ImageFormat.NV21);

            // The frames come in the sensor's orientation; the screen's rotation and the sensor's
            // give the turn that makes them upright, as shown on the preview.
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // getRotation gives the screen's turn as 0 to 3 quarter turns, and times 90 gives
            // degrees.
            int degrees = windowManager.getDefaultDisplay().getRotation() * 90;
            int angle;
            int displayAngle;
            // A front camera's image is mirrored, so its angle adds the screen turn and the
            // display turns the other way; orientation 270 with the screen at 0 gives angle 270
            // and display 90.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                angle = (info.orientation + degrees) % 360;
                displayAngle = (360 - angle) % 360;
            } else {
                // Back camera: orientation 90 with the screen turned 90 gives (90 - 90 + 360) %
                // 360 = 0, so frames need no turn; the + 360 keeps the result from going negative.
                angle = (info.orientation - degrees + 360) % 360;
                displayAngle = angle;
            }
            rotation = angle / 90;
            camera.setDisplayOrientation(displayAngle);
            // This turns only pictures taken; preview frames carry their turn in rotation instead.
            parameters.setRotation(angle);

            // A mode the camera doesn't list is skipped without notice, leaving the camera's
            // default.
            if (focusMode != null && supports(parameters.getSupportedFocusModes(), focusMode)) {
                parameters.setFocusMode(focusMode);
            }
            if (flashMode != null && supports(parameters.getSupportedFlashModes(), flashMode)) {
                parameters.setFlashMode(flashMode);
            }
            camera.setParameters(parameters);
            // Frames that arrive before setActive(true) are dropped, because that call clears
            // pendingFrame.
            camera.setPreviewCallback(frameProcessor);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // Active must be set before the thread starts, or run would find it false and return
            // at once.
            frameProcessor.setActive(true);
            // Each start makes a new Thread, since a finished Thread can't be started again.
            processingThread = new Thread(frameProcessor);
            processingThread.start();
        }
    }

    /** Stops the preview and the frame thread and closes the camera; the recognizer stays. */
    public void stop() {
        synchronized (cameraLock) {
            // Clearing active wakes the frame thread, which returns; join waits for it, including
            // any frame the recognizer is still reading, before the camera is released.
            frameProcessor.setActive(false);
            if (processingThread != null) {
                try {
                    processingThread.join();
                } catch (InterruptedException e) {
                    Log.d(TAG, "Frame processing thread interrupted on release.");
                }
                processingThread = null;
            }
            if (camera != null) {
                camera.stopPreview();
                // Removing the callback stops frames from reaching the runnable once the camera is
                // gone.
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
        }
    }

    /** Stops the source and releases the recognizer. */
    public void release() {
        stop();
        // The recognizer is released only after stop has joined the frame thread, so no frame is
        // in it by then.
        frameProcessor.release();
    }

    /** Sets the camera's flash mode if the camera is open and supports it. */
    public boolean setFlashMode(String mode) {
        synchronized (cameraLock) {
            if (camera != null && mode != null) {
                Camera.Parameters parameters = camera.getParameters();
                if (supports(parameters.getSupportedFlashModes(), mode)) {
                    parameters.setFlashMode(mode);
                    camera.setParameters(parameters);
                    // Remembered so that the next start applies it again.
                    flashMode = mode;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * The sum of the width and height gaps from the requested size; 0 is an exact match.
     */
    private int distance(int width, int height) {
        return Math.abs(width - requestedPreviewWidth) + Math.abs(height - requestedPreviewHeight);
    }

    private static boolean supports(List<String> modes, String mode) {
        // A null list means the camera reports no modes of that kind, so nothing counts as
        // supported.
        return modes != null && modes.contains(mode);
    }

    /**
     * Takes the camera's preview frames and, on the source's thread, hands the newest one to the
     * recognizer, which passes the blocks it finds to its processor.
     */
    public class FrameProcessingRunnable implements Runnable, Camera.PreviewCallback {
        private final TextRecognizer detector;
        private final Object lock = new Object();
        private boolean active;
        private byte[] pendingFrame;

        public FrameProcessingRunnable(TextRecognizer detector) {
            this.detector = detector;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            synchronized (lock) {
                pendingFrame = data;
                lock.notifyAll();
            }
        }

        void setActive(boolean active) {
            synchronized (lock) {
                this.active = active;
                // Dropping the waiting frame means a restart never reads one from before the stop.
                pendingFrame = null;
                lock.notifyAll();
            }
        }

        void release() {
            detector.release();
        }

        @Override
        public void run() {
            while (true) {
                byte[] data;
                synchronized (lock) {
                    // After a wake-up that brought neither a frame nor a stop, the loop waits
                    // again; an interrupt ends the thread.
                    while (active && pendingFrame == null) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    if (!active) {
                        return;
                    }
                    // The frame is taken under the lock but read outside it, so the camera can
                    // queue the next one meanwhile.
                    data = pendingFrame;
                    pendingFrame = null;
                }
                Frame frame = new Frame();
                frame.imageData = ByteBuffer.wrap(data);
                frame.metadata.width = previewWidth;
                frame.metadata.height = previewHeight;
                frame.metadata.timestampMillis = SystemClock.elapsedRealtime();
                // The size and rotation are those start set, the same for every frame of one run.
                frame.metadata.rotation = rotation;
                frame.metadata.format = ImageFormat.NV21;
                try {
                    detector.receiveFrame(frame);
                } catch (Throwable t) {
                    Log.e(TAG, "Exception thrown from receiver.", t);
                }
            }
        }
    }
}
