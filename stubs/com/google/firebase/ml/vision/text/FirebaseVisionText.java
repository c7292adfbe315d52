// Stand-in for Firebase ML Kit's FirebaseVisionText: the text blocks found in an image, each with
// its lines.
package com.google.firebase.ml.vision.text;

import java.util.ArrayList;
import java.util.List;

import standin.ocr.TesseractOcr;

public class FirebaseVisionText {
    public final List<TextBlock> textBlocks = new ArrayList<>();

    public FirebaseVisionText(List<TesseractOcr.Block> blocks) {
        for (TesseractOcr.Block block : blocks) {
            textBlocks.add(new TextBlock(block.text));
        }
    }

    /**
     * Blocks keep no box, corner points or languages, which the library's blocks report; lines are
     * the block's non-blank lines, trimmed.
     */
    public static class TextBlock {
        private final String text;
        public final List<Line> lines = new ArrayList<>();

        TextBlock(String text) {
            this.text = text;
            for (String line : text.split("\n")) {
                if (!line.trim().isEmpty()) {
                    lines.add(new Line(line.trim()));
                }
            }
        }

        public String getText() {
            return text;
        }
    }

    public static class Line {
        private final String text;

        Line(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
