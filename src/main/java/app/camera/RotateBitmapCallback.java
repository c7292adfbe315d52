package app.camera;

import android.graphics.Bitmap;

import app.shared.state.global.runtime.holder.AppState;

import kotlin.Unit;

public final class RotateBitmapCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Bitmap, Unit> {
    public final CameraTranslateFragment activity;

    public RotateBitmapCallback(CameraTranslateFragment activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Bitmap v) {
        Bitmap it = (Bitmap) v;

        Bitmap bitmapCopy = null;

        if (activity.display != null) {
            switch (activity.display.getRotation()) {
                case 0:
                    bitmapCopy = AppState.rotateBitmap(it, 90);
                    break;
                case 1:
                    bitmapCopy = AppState.rotateBitmap(it, 0);
                    break;
                case 3:
                    bitmapCopy = AppState.rotateBitmap(it, 180);
                    break;
                case 2:
                    bitmapCopy = AppState.rotateBitmap(it, 270);
                    break;
            }
        }
        if (bitmapCopy != null) {
            activity.showCapturedBitmap(bitmapCopy);
        }
        return Unit.INSTANCE;
    }
}
