package app.camera;

import android.graphics.Bitmap;
import android.view.Display;

import androidx.fragment.app.FragmentActivity;

import b.c.b.a.i.n.k5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RotateBitmapAction extends Lambda implements Function1<Bitmap, Unit> {

    public final CameraTranslateFragment fragment;

    public RotateBitmapAction(CameraTranslateFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Bitmap bmp) {
        FragmentActivity activity;
        CameraTranslateFragment fragment;
        fragment = this.fragment;

        // Retrieve the camera orientation (landscape/portrait)
        // and accordingly rotate the bitmap returned by the camera
        // to make it look orientation-correct
        Display display = fragment.display;
        Bitmap finalBitmap = null;
        if (display != null) {
            int rotation = display.getRotation();
            if (rotation != 0) {
                if (rotation != 2) {
                    if (rotation == 3) {
                        finalBitmap = k5.G(bmp, 180);
                        activity = fragment.i();
                        if (activity == null) {
                            throw null;
                        }
                        k5.h0(activity, "3");
                    }
                } else {
                    finalBitmap = k5.G(bmp, 270);
                    activity = fragment.i();
                    if (activity == null) {
                        throw null;
                    }
                    k5.h0(activity, "2");
                }
            } else {
                finalBitmap = k5.G(bmp, 90);
                activity = fragment.i();
                if (activity == null) {
                    throw null;
                }
                k5.h0(activity, "0");
            }
        }

        if (finalBitmap != null) {
            fragment.showCapturedBitmap(finalBitmap);
        }

        return Unit.INSTANCE;
    }
}
