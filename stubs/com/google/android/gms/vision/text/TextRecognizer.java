// Stand-in for Play services vision's TextRecognizer: reads the text blocks of a frame with
// Tesseract (English data), giving each block its text, its box and language "en".
package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.util.List;

import standin.ocr.TesseractOcr;

public final class TextRecognizer extends Detector<TextBlock> {
    private TextRecognizer() {
    }

    @Override
    public SparseArray<TextBlock> detect(Frame frame) {
        List<TesseractOcr.Block> blocks = TesseractOcr.read(frame);
        SparseArray<TextBlock> items = new SparseArray<>();
        for (int i = 0; i < blocks.size(); i++) {
            TesseractOcr.Block block = blocks.get(i);
            items.append(i, new TextBlock(block.text, block.box, "en"));
        }
        return items;
    }

    public static class Builder {
        /**
         * Context is ignored; isOperational stays true, where the library's is false until its
         * recognizer is ready.
         */
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
