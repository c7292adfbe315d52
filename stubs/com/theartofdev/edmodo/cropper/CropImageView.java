// Stand-in for the image cropper's CropImageView (com.theartofdev.edmodo.cropper): shows a bitmap
// and crops it to the whole image, as its callers use it, handing the result to the
// crop-complete listener on the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    public void getCroppedImageAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onCropImageComplete(this, new CropResult(bitmap));
            }
        });
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * Carries only the bitmap; the library's result also gives the crop rectangle, the rotation
     * and any error.
     */
    public static class CropResult {
        private final Bitmap bitmap;

        public CropResult(Bitmap cropped) {
            bitmap = cropped;
        }

        /** The cropped bitmap. */
        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
