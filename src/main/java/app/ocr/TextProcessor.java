/*
 * Each detection empties and refills the overlay, so an empty result clears it; release clears it
 * too.
 */
package app.ocr;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;
import com.ixtetor.example.document.cameratranslation.ocrUtils.GraphicOverlay;

/**
 * Receives the text blocks the recognizer found in a camera frame and puts one TextGraphic per
 * block onto the overlay, in place of the previous frame's.
 */
public class TextProcessor implements Detector.Processor<TextBlock> {
    private final GraphicOverlay<TextGraphic> overlay;

    public TextProcessor(GraphicOverlay<TextGraphic> overlay) {
        this.overlay = overlay;
    }

    @Override
    public void receiveDetections(Detector.Detections<TextBlock> detections) {
        SparseArray<TextBlock> blocks = detections.getDetectedItems();
        // Clear and refill happen under overlay.lock, so anything else taking that lock sees
        // either the old frame's graphics or the new ones, never a mix.
        synchronized (overlay.lock) {
            overlay.graphics.clear();
            for (int i = 0; i < blocks.size(); i++) {
                overlay.graphics.add(new TextGraphic(overlay, blocks.valueAt(i)));
            }
        }
        // postInvalidate may be called from any thread; the redraw is scheduled on the UI thread.
        overlay.postInvalidate();
    }

    @Override
    public void release() {
        overlay.clearGraphics();
    }
}
