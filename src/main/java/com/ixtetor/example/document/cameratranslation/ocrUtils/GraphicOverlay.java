package com.ixtetor.example.document.cameratranslation.ocrUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import app.ocr.TextGraphic;

import java.util.HashSet;
import java.util.Set;

/**
 * A view which renders a series of custom graphics to be overlaid on top of an associated preview.
 */

public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    /**
     * lock guards graphics, imageWidth, imageHeight and facing. onDraw reads them under the same
     * lock.
     */
    public final Object lock = new Object();
    public int imageWidth;
    public int imageHeight;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * HashSet keeps no order, so the "first" graphic in getGraphic is whichever element iteration
     * yields first.
     */
    public Set<T> graphics = new HashSet<>();

    /**
     *
     * Base class for a graphics object drawn within the graphic overlay; maps preview coordinates to view coordinates.
     */

    public abstract static class Graphic {
        public GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        /**
         * Adjusts a horizontal value of the supplied value from the preview scale to the view
         * scale.
         */
        public float translateX(float x) {
            // a front-facing camera mirrors the value horizontally
            if (overlay.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // The front camera mirrors x. For example, view width 1080, x 100 and scaleX 1.5
                // give 1080 - 150 = 930.
                return overlay.getWidth() - (x * overlay.scaleX );
            } else {
                return x * overlay.scaleX;
            }
        }

        public float translateY(float y) {
            return y * overlay.scaleY;
        }

        public RectF translateRect(RectF rect) {
            RectF returnRect = new RectF();
            returnRect.left = translateX(rect.left);
            returnRect.top = translateY(rect.top);
            returnRect.right = translateX(rect.right);
            returnRect.bottom = translateY(rect.bottom);
            return returnRect;
        }

    }


    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes all graphics from the overlay.
     */

    public void clearGraphics() {
        synchronized (lock) {
            graphics.clear();
        }
        // postInvalidate lets this run off the UI thread. It is called after the lock is released.
        postInvalidate();
    }


    /**
     * Sets the source information (i.e. image size and facing orientation) of the image
     */

    public void setSourceInfo(int imageWidth, int imageHeight, int facing) {
        synchronized (lock) {
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            this.facing = facing;
        }
        postInvalidate();
    }




    /**
     *
     * Returns the first graphic of the overlay, or null when there is none.
     */
    public T getGraphic() {
        int[] viewLocation = new int[2];
        getLocationOnScreen(viewLocation);
        synchronized (lock) {
            for (T item: graphics){
                return item;
            }
        }
        return null;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // A zero width or height keeps the previous scale instead of dividing by zero. For
            // example, a canvas 1080 wide over a 720-wide image gives scaleX 1.5.
            if ((imageWidth != 0) && (imageHeight != 0)) {
                scaleX = canvas.getWidth() / (float) imageWidth;
                scaleY = canvas.getHeight() / (float) imageHeight;
            }
            for (Graphic graphic : graphics) {
                // Every graphic in the set must be a TextGraphic, or this cast throws
                // ClassCastException.
                TextGraphic textGraphic = (TextGraphic)graphic;
                // Graphics with no text block are skipped and not drawn.
                if (textGraphic.textBlock== null){
                    continue;
                }
                RectF rect = new RectF(textGraphic.textBlock.getBoundingBox());
                RectF viewRect = textGraphic.translateRect(rect);
                canvas.drawRect(viewRect, TextGraphic.rectPaint);
            }
        }
    }

}
