/*
 * Pairs one TextBlock with the overlay it's drawn on; all instances share one static Paint.
 */
package app.ocr;

import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.vision.text.TextBlock;

import com.ixtetor.example.document.cameratranslation.ocrUtils.GraphicOverlay;

/**
 * One recognized text block on the instant screen's overlay. GraphicOverlay draws its box with
 * rectPaint, and a tap inside the box picks the block.
 */
public class TextGraphic extends GraphicOverlay.Graphic {
    /**
     * Shared and set once when the class loads, so changing it restyles every box at once.
     */
    public static final Paint rectPaint = new Paint();

    static {
        rectPaint.setColor(Color.WHITE);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4.0f);
    }

    /**
     * The recognized block as the recognizer gave it, unchanged.
     */
    public final TextBlock textBlock;

    public TextGraphic(GraphicOverlay overlay, TextBlock textBlock) {
        super(overlay);
        this.textBlock = textBlock;
    }
}
