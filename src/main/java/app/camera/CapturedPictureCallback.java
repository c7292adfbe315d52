/*
 * Receives the bytes of a picture taken with the legacy camera API and decodes them on a new
 * thread. It then hands the decoded bitmap to the fragment, or asks the user to try again and
 * restarts the camera.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import app.shared.state.global.runtime.holder.AppState;


public final class CapturedPictureCallback implements Camera.PictureCallback {
    public final CameraTranslateFragment fragment;

    public CapturedPictureCallback(CameraTranslateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPictureTaken(byte[] bytes, Camera camera) {
        (new Thread(new Runnable() {
            @Override
            public final void run() {
                // decodeByteArray returns null when the bytes are not a decodable image, so that
                // case takes the retry path below instead of the processing path.
                Bitmap decodedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (decodedBitmap != null) {
                    fragment.processCapturedBitmap(decodedBitmap);
                } else {
                    AppState.showToast(fragment.getActivity(), "Please Try again");
                    fragment.restartCamera();
                }
            }
        })).start();
    }
}
