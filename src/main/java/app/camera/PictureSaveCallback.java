package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import androidx.fragment.app.FragmentActivity;

import app.shared.state.global.runtime.holder.AppState;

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
                    fragment.processCapturedBitmap(bmp_real);
                    return;
                }

                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    throw null;
                }
                AppState.showToast(activity, "Please Try again");
            }
        }).start();
    }
}
