/*
 * Single-argument function that passes a bitmap through AppState.rotateBitmap with a 0 degree
 * angle. It then reveals the fragment's captured-image layout and displays the result through
 * showCapturedBitmap. A null result from rotateBitmap skips both steps and still returns Unit.
 */
package app.camera;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import app.shared.state.global.runtime.holder.AppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowBitmapAction extends Lambda<Unit> implements Function1<Bitmap, Unit> {

    public final CameraTranslateFragment fragment;

    public ShowBitmapAction(CameraTranslateFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Bitmap bitmap) {
        Unit result;
        Bitmap finalBitmap = AppState.rotateBitmap(bitmap, 0);

        if (finalBitmap != null) {
            ViewGroup capturedLayout = fragment.actionCapturedLayout;
            // If actionCapturedLayout is null, the throw happens before showCapturedBitmap, so
            // nothing is displayed.
            if (capturedLayout != null) {
                capturedLayout.setVisibility(View.VISIBLE);
                fragment.showCapturedBitmap(finalBitmap);
                result = Unit.INSTANCE;
            } else {
                throw null;
            }
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
