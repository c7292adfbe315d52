package app.camera;

import android.graphics.Bitmap;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ViewIds;

import b.c.b.a.i.n.k5;

import com.ixtetor.example.document.cameratranslation.activities.CameraTranslateActivity;

public final class ShowCapturedBitmapCallback extends g.k.b.e_2 implements g.k.a.b_2<Bitmap, g.g_2> {
    public final CameraTranslateActivity activity;

    public ShowCapturedBitmapCallback(CameraTranslateActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object c(Object v) {
        Bitmap convertedBitmap = (Bitmap) v;

        Bitmap bitmapCopy = k5.G(convertedBitmap, 0);
        if (bitmapCopy != null) {
            ConstraintLayout cameraCaptureView = (ConstraintLayout) activity.findCachedView(ViewIds.layout_action_camera_captured);
            cameraCaptureView.setVisibility(View.VISIBLE);
            activity.showCapturedImage(bitmapCopy);
        }
        return g.g_2.a;
    }
}
