package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import b.c.b.a.i.n.k5;

import com.ixtetor.example.document.cameratranslation.activities.CameraTranslateActivity;

public final class CapturedPictureCallback implements Camera.PictureCallback {
    public final CameraTranslateActivity activity;

    public CapturedPictureCallback(CameraTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPictureTaken(byte[] bytes, Camera camera) {
        (new Thread(new Runnable() {
            @Override
            public final void run() {
                Bitmap decodedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (decodedBitmap != null) {
                    CameraTranslateActivity.recognizeBitmap(activity, decodedBitmap);
                } else {
                    k5.h0(activity, "Please Try again");
                    CameraTranslateActivity.showScanView(activity);
                }
            }
        })).start();
    }
}
