// Stand-in for Firebase ML Kit's FirebaseVisionText (shrunk name b.c.d.m.b.f.b_2): the text blocks
// (a) found in an image, each with its lines (f); a() gives a block's or a line's text.
package b.c.d.m.b.f;

import java.util.ArrayList;
import java.util.List;

import standin.ocr.TesseractOcr;

public class b_2 {
    public final List<Block> a = new ArrayList<>();

    public b_2(List<TesseractOcr.Block> blocks) {
        for (TesseractOcr.Block block : blocks) {
            a.add(new Block(block.text));
        }
    }

    public static class Block {
        private final String text;
        public final List<Line> f = new ArrayList<>();

        Block(String text) {
            this.text = text;
            for (String line : text.split("\n")) {
                if (!line.trim().isEmpty()) {
                    f.add(new Line(line.trim()));
                }
            }
        }

        public String a() {
            return text;
        }
    }

    public static class Line {
        private final String text;

        Line(String text) {
            this.text = text;
        }

        public String a() {
            return text;
        }
    }
}
