// Stand-in for the image cropper's CropImageView (com.theartofdev.edmodo.cropper): shows a bitmap
// and crops it to its crop window (the whole image unless setCropRect set one), handing the result
// to the crop-complete listener (e_2) on the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private Rect cropRect;
    private e_2 listener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the bitmap; the crop window goes back to the whole image. */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        cropRect = null;
        super.setImageBitmap(bitmap);
    }

    /** The crop window in bitmap pixels. */
    public void setCropRect(Rect rect) {
        cropRect = rect == null ? null : new Rect(rect);
    }

    public void setOnCropImageCompleteListener(e_2 listener) {
        this.listener = listener;
    }

    public void getCroppedImageAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Bitmap cropped = crop();
            if (listener != null) {
                listener.f(this, new b_2(cropped));
            }
        });
    }

    private Bitmap crop() {
        if (bitmap == null || cropRect == null) {
            return bitmap;
        }
        Rect r = new Rect(cropRect);
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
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
