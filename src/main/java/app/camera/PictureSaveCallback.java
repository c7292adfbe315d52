package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import androidx.fragment.app.FragmentActivity;

import b.c.b.a.i.n.k5;

public final class PictureSaveCallback implements Camera.PictureCallback {

    public final CameraTranslateFragment fragment;

    public PictureSaveCallback(CameraTranslateFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onPictureTaken(byte[] bytes, Camera camera) {
        new Thread((Runnable) new Runnable() {
            public final void run() {
                byte[] data = bytes;
                Bitmap bmp_real = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bmp_real != null) {
                    CameraTranslateFragment.processBitmap(fragment, bmp_real);
                    return;
                }

                FragmentActivity activity = fragment.i();
                if (activity == null) {
                    throw null;
                }
                k5.h0(activity, "Please Try again");
            }
        }).start();
    }
}
