// Shared by the OCR stand-ins (Firebase ML Kit text recognizer, Play services vision TextRecognizer):
// hands an image's pixels to Tesseract (tess4j) with Debian's English data and returns its text blocks.
package standin.ocr;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.vision.Frame;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.Word;

public final class TesseractOcr {
    public static final String DATA_PATH = "/usr/share/tesseract-ocr/5/tessdata";
    public static final String LANGUAGE = "eng";

    /** One text block Tesseract found: its text (lines joined by newlines) and its box in pixels. */
    public static final class Block {
        public final String text;
        public final Rect box;

        Block(String text, Rect box) {
            this.text = text;
            this.box = box;
        }
    }

    private TesseractOcr() {
    }

    public static List<Block> read(Bitmap bitmap) {
        return read(fromBitmap(bitmap));
    }

    /**
     * A vision frame: its bitmap, or else the luminance (Y plane) its NV21/YV12 buffer starts with,
     * turned upright by its rotation (quarter turns clockwise); boxes are in the upright image.
     */
    public static List<Block> read(Frame frame) {
        BufferedImage image = frame.bitmap != null ? fromBitmap(frame.bitmap) : fromLuminance(frame.imageData, frame.metadata.width, frame.metadata.height);
        return read(rotate(image, frame.metadata.rotation));
    }

    public static synchronized List<Block> read(BufferedImage image) {
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(DATA_PATH);
        tesseract.setLanguage(LANGUAGE);
        List<Block> blocks = new ArrayList<>();
        for (Word word : tesseract.getWords(image, ITessAPI.TessPageIteratorLevel.RIL_BLOCK)) {
            String text = word.getText().trim();
            if (!text.isEmpty()) {
                Rectangle r = word.getBoundingBox();
                blocks.add(new Block(text, new Rect(r.x, r.y, r.x + r.width, r.y + r.height)));
            }
        }
        return blocks;
    }

    /** The bitmap's pixels composited over white, as opaque RGB. */
    static BufferedImage fromBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int alpha = p >>> 24;
            int r = (((p >> 16) & 255) * alpha + 255 * (255 - alpha)) / 255;
            int g = (((p >> 8) & 255) * alpha + 255 * (255 - alpha)) / 255;
            int b = ((p & 255) * alpha + 255 * (255 - alpha)) / 255;
            pixels[i] = (r << 16) | (g << 8) | b;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        return image;
    }

    /** The first width*height bytes of an NV21 or YV12 buffer are the grey image. */
    static BufferedImage fromLuminance(ByteBuffer buffer, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int v = buffer.get(y * width + x) & 255;
                image.setRGB(x, y, (v << 16) | (v << 8) | v);
            }
        }
        return image;
    }

    static BufferedImage rotate(BufferedImage image, int quarterTurns) {
        for (int turn = 0; turn < (quarterTurns & 3); turn++) {
            int width = image.getWidth();
            int height = image.getHeight();
            BufferedImage turned = new BufferedImage(height, width, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    turned.setRGB(height - 1 - y, x, image.getRGB(x, y));
                }
            }
            image = turned;
        }
        return image;
    }
}
