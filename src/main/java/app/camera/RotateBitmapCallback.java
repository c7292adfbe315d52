/*
 * Turns a bitmap to match the display's current rotation before the fragment shows it.
 */
package app.camera;

import android.graphics.Bitmap;
import android.view.Surface;

import app.shared.state.global.runtime.holder.AppState;

import kotlin.Unit;

public final class RotateBitmapCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Bitmap, Unit> {
    public final CameraTranslateFragment fragment;

    public RotateBitmapCallback(CameraTranslateFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Bitmap bitmap) {
        Bitmap rotatedBitmap = null;

        if (fragment.display != null) {
            // Maps rotation to degrees: ROTATION_0 gives 90, ROTATION_90 gives 0, ROTATION_270
            // gives 180 and ROTATION_180 gives 270. For example, a display in its natural
            // orientation (ROTATION_0) has the picture turned 90 degrees.
            switch (fragment.display.getRotation()) {
                case Surface.ROTATION_0:
                    rotatedBitmap = AppState.rotateBitmap(bitmap, 90);
                    break;
                case Surface.ROTATION_90:
                    rotatedBitmap = AppState.rotateBitmap(bitmap, 0);
                    break;
                case Surface.ROTATION_270:
                    rotatedBitmap = AppState.rotateBitmap(bitmap, 180);
                    break;
                case Surface.ROTATION_180:
                    rotatedBitmap = AppState.rotateBitmap(bitmap, 270);
                    break;
            }
        }
        // Without a display, or if rotateBitmap returns null, nothing is shown and the callback
        // still returns Unit.
        if (rotatedBitmap != null) {
            fragment.showCapturedBitmap(rotatedBitmap);
        }
        return Unit.INSTANCE;
    }
}
