/*
 * Ties one camera's preview to this view's surface through the SurfaceHolder callbacks registered
 * in the constructor, so the surface's lifecycle, not the caller, decides when the preview starts.
 */
package app.image;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The scan screen's live picture: shows the preview of an open android.hardware.Camera on this
 * view's surface once the surface exists, and again after the surface changes. The camera stays
 * the caller's to set up and release.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private final Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            // A failed setPreviewDisplay leaves the preview unstarted; the error is only logged.
            Log.d("CameraPreview", "Error setting camera preview", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview is stopped before the surface is attached again, so after a size or format
        // change it starts anew on the changed surface.
        camera.stopPreview();
        surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
