package app.camera;

import android.graphics.Bitmap;

import b.c.b.a.i.n.k5;

import com.ixtetor.example.document.cameratranslation.activities.CameraTranslateActivity;

public final class RotateBitmapCallback extends g.k.b.e_2 implements g.k.a.b_2<Bitmap, g.g_2> {
    public final CameraTranslateActivity activity;

    public RotateBitmapCallback(CameraTranslateActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object c(Object v) {
        Bitmap it = (Bitmap) v;

        Bitmap bitmapCopy = null;

        if (activity.display != null) {
            switch (activity.display.getRotation()) {
                case 0:
                    bitmapCopy = k5.G(it, 90);
                    break;
                case 3:
                    bitmapCopy = k5.G(it, 180);
                    break;
                case 2:
                    bitmapCopy = k5.G(it, 270);
                    break;
            }
        }
        if (bitmapCopy != null) {
            activity.showCapturedImage(bitmapCopy);
        }
        return g.g_2.a;
    }
}
