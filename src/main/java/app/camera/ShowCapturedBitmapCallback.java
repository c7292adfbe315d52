/*
 * Shows a captured bitmap in the fragment without turning it, and first reveals the captured-image
 * action layout.
 */
package app.camera;

import android.graphics.Bitmap;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ViewIds;

import app.shared.state.global.runtime.holder.AppState;

import kotlin.Unit;

public final class ShowCapturedBitmapCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Bitmap, Unit> {
    public final CameraTranslateFragment fragment;

    public ShowCapturedBitmapCallback(CameraTranslateFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Bitmap bitmap) {
        // A zero-degree rotateBitmap call; a null result skips both the layout change and the
        // display.
        Bitmap bitmapCopy = AppState.rotateBitmap(bitmap, 0);
        if (bitmapCopy != null) {
            ConstraintLayout capturedLayout = fragment.actionCapturedLayout;
            capturedLayout.setVisibility(View.VISIBLE);
            fragment.showCapturedBitmap(bitmapCopy);
        }
        return Unit.INSTANCE;
    }
}
