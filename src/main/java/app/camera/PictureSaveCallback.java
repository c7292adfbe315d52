/*
 * Camera picture callback that decodes the captured bytes into a Bitmap on a new thread. A decoded
 * bitmap goes to the fragment's processCapturedBitmap, and if decoding fails the user gets a
 * "Please Try again" toast instead.
 */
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
        // Decoding runs off the camera callback thread, so processCapturedBitmap and the toast are
        // both called from this worker thread.
        new Thread(new Runnable() {
            public final void run() {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // BitmapFactory returns null for bytes it cannot decode, which is the only path to
                // the retry toast.
                if (bitmap != null) {
                    fragment.processCapturedBitmap(bitmap);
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
