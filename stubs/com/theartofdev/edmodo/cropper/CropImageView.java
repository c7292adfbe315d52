// Stand-in for the image cropper's CropImageView (com.theartofdev.edmodo.cropper): shows a bitmap
// and crops it to the whole image, as its callers use it, handing the result to the
// crop-complete listener (e_2) on the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private e_2 listener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setOnCropImageCompleteListener(e_2 listener) {
        this.listener = listener;
    }

    public void getCroppedImageAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.f(this, new b_2(bitmap));
            }
        });
    }

    /** Crop-complete listener. */
    public interface e_2 {
        void f(CropImageView view, b_2 result);
    }

    /** Crop result: c is the cropped bitmap. */
    public static class b_2 {
        public final Bitmap c;

        public b_2(Bitmap cropped) {
            c = cropped;
        }
    }
}
