/*
 * Couples a CameraSource to an internal SurfaceView whose surface may appear before or after the
 * caller's request. start records the request, and both start and surfaceCreated call
 * startIfReady. startIfReady starts the camera only when a request, a surface and a source are all
 * present. The flags startRequested and surfaceAvailable are the only shared state. A successful
 * start clears the request, so a surface that is recreated later does not restart the camera by
 * itself.
 */
package com.ixtetor.example.document.cameratranslation.ocrUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import app.ocr.CameraSource;

import java.io.IOException;

/**
 * The instant screen's preview: a surface for a CameraSource. The source starts once both it is
 * asked for and the surface exists; the overlay then learns the size of the upright frames its
 * text boxes come in.
 */
public class CameraSourcePreview extends ViewGroup {
    private static final String TAG = "CameraSourcePreview";

    private final SurfaceView surfaceView;
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /** Shows this source from now on; a source shown before is released. */
    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        // Passing the same source again skips the release, so start may be called repeatedly with
        // one source.
        if (this.cameraSource != null && this.cameraSource != cameraSource) {
            this.cameraSource.release();
        }
        this.cameraSource = cameraSource;
        this.overlay = overlay;
        startRequested = true;
        startIfReady();
    }

    /** Stops the camera; the overlay keeps what it shows. */
    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    private void startIfReady() throws IOException {
        // If cameraSource.start throws, startRequested stays true, so the next surfaceCreated
        // tries again.
        if (startRequested && surfaceAvailable && cameraSource != null) {
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                // An odd rotation turns the frames a quarter, so width and height swap. For
                // example, a 640x480 preview at rotation 1 gives the overlay 480 wide by 640 high.
                boolean turned = cameraSource.rotation % 2 == 1;
                overlay.setSourceInfo(turned ? cameraSource.previewHeight : cameraSource.previewWidth,
                        turned ? cameraSource.previewWidth : cameraSource.previewHeight, cameraSource.facing);
            }
            startRequested = false;
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                Log.e(TAG, "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The camera is not stopped here; only further starts are held back until a new
            // surface exists.
            surfaceAvailable = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child, the SurfaceView included, is laid out to fill the whole view from its
            // own origin.
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
