// Stand-in for Firebase ML Kit's FirebaseVisionTextRecognizer (shrunk name b.c.d.m.b.f.c): either
// on-device (e) or cloud (f). Both read the text with Tesseract (English data) on this machine; the
// "cloud" one decodes the uploaded image bytes and reads them here, as no cloud service is reachable.
package b.c.d.m.b.f;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

import b.c.b.a.i.h.fb;
import b.c.b.a.i.h.wa;
import standin.ocr.TesseractOcr;

public final class c {
    public final OnDevice e;
    public final Cloud f;

    private c(OnDevice onDevice, Cloud cloud) {
        e = onDevice;
        f = cloud;
    }

    /** The on-device recognizer when onDevice is true, else the cloud one with the options. */
    public static c a(Object app, a options, boolean onDevice) {
        return onDevice ? new c(new OnDevice(), null) : new c(null, new Cloud(app, options));
    }

    /** Reads one request. */
    public interface Model<R> {
        b_2 run(R request) throws Exception;
    }

    /** Runs a model on a request; the returned task holds its text or its failure. */
    public static final class Runner {
        public <R> Task<b_2> b(Model<R> model, R request) {
            TaskCompletionSource<b_2> task = new TaskCompletionSource<>();
            b_2 text;
            try {
                text = model.run(request);
            } catch (Exception exception) {
                task.setException(exception);
                return task.getTask();
            }
            task.setResult(text);
            return task.getTask();
        }
    }

    public static final class OnDevice {
        /** Reads the request's frame. */
        public final Model<fb> e = request -> new b_2(TesseractOcr.read(request.b));
        public final Runner f = new Runner();
    }

    public static final class Cloud {
        public final Model<wa> e = Cloud::read;
        /** The feature asked for: plain text or dense document text. */
        public final String f;
        public final Runner g = new Runner();
        /** Language hints. */
        public final List<String> h;
        public final Object i;
        public final a j;

        Cloud(Object app, a options) {
            i = app;
            j = options;
            f = options.b_4 == 2 ? "DOCUMENT_TEXT_DETECTION" : "TEXT_DETECTION";
            h = options.a;
        }

        /** Decodes the uploaded bytes and reads them (the text has no boxes, so the scale is not needed). */
        private static b_2 read(wa request) throws b.c.d.m.a.a {
            Bitmap bitmap = BitmapFactory.decodeByteArray(request.a, 0, request.a.length);
            if (bitmap == null) {
                throw new b.c.d.m.a.a("Can not decode the image", 3);
            }
            return new b_2(TesseractOcr.read(bitmap));
        }
    }
}
