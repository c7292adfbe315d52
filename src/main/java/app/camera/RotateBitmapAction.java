/*
 * Kotlin-style single-argument function that turns a captured bitmap according to the fragment's
 * display rotation, then passes the result to showCapturedBitmap. Each rotation maps to a fixed
 * angle given to AppState.rotateBitmap, and three of the four cases also show a short toast.
 */
package app.camera;

import android.graphics.Bitmap;
import android.view.Display;
import android.view.Surface;

import androidx.fragment.app.FragmentActivity;

import app.shared.state.global.runtime.holder.AppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RotateBitmapAction extends Lambda<Unit> implements Function1<Bitmap, Unit> {

    public final CameraTranslateFragment fragment;

    public RotateBitmapAction(CameraTranslateFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Bitmap bitmap) {
        FragmentActivity activity;

        // Retrieve the camera orientation (landscape/portrait)
        // and accordingly rotate the bitmap returned by the camera
        // to make it look orientation-correct
        Display display = fragment.display;
        Bitmap finalBitmap = null;
        // A null display leaves finalBitmap null, so nothing is shown and Unit is still returned.
        if (display != null) {
            int rotation = display.getRotation();
            // Mapping: ROTATION_0 uses 90 degrees, ROTATION_180 uses 270, ROTATION_270 uses 180
            // and ROTATION_90 uses 0. For example, a device in its natural orientation
            // (ROTATION_0) gets a 90 degree turn.
            if (rotation != Surface.ROTATION_0) {
                if (rotation != Surface.ROTATION_180) {
                    if (rotation == Surface.ROTATION_270) {
                        finalBitmap = AppState.rotateBitmap(bitmap, 180);
                        activity = fragment.getActivity();
                        // The toast needs an attached activity. If the fragment is detached, this
                        // throws after the bitmap is rotated but before it is shown.
                        if (activity == null) {
                            throw null;
                        }
                        AppState.showToast(activity, "3");
                    } else if (rotation == Surface.ROTATION_90) {
                        finalBitmap = AppState.rotateBitmap(bitmap, 0);
                    }
                } else {
                    finalBitmap = AppState.rotateBitmap(bitmap, 270);
                    activity = fragment.getActivity();
                    if (activity == null) {
                        throw null;
                    }
                    AppState.showToast(activity, "2");
                }
            } else {
                finalBitmap = AppState.rotateBitmap(bitmap, 90);
                activity = fragment.getActivity();
                if (activity == null) {
                    throw null;
                }
                AppState.showToast(activity, "0");
            }
        }

        // This guard covers any rotation value that matched no branch and so produced no bitmap.
        if (finalBitmap != null) {
            fragment.showCapturedBitmap(finalBitmap);
        }

        return Unit.INSTANCE;
    }
}
