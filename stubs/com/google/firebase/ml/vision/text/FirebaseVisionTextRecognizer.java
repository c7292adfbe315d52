// Stand-in for Firebase ML Kit's FirebaseVisionTextRecognizer: either on-device or cloud. Both read
// the text with Tesseract (English data) on this machine; the "cloud" one decodes the uploaded image
// bytes and reads them here, as no cloud service is reachable.
package com.google.firebase.ml.vision.text;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.internal.firebase_ml.CloudTextRequest;
import com.google.android.gms.internal.firebase_ml.OnDeviceTextRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.ml.common.FirebaseMLException;

import java.util.List;

import standin.ocr.TesseractOcr;

public final class FirebaseVisionTextRecognizer {
    public final OnDevice onDevice;
    public final Cloud cloud;

    private FirebaseVisionTextRecognizer(OnDevice onDevice, Cloud cloud) {
        this.onDevice = onDevice;
        this.cloud = cloud;
    }

    /** The on-device recognizer when onDevice is true, else the cloud one with the options. */
    public static FirebaseVisionTextRecognizer newInstance(Object app, FirebaseVisionCloudTextRecognizerOptions options, boolean onDevice) {
        return onDevice ? new FirebaseVisionTextRecognizer(new OnDevice(), null) : new FirebaseVisionTextRecognizer(null, new Cloud(app, options));
    }

    /** Reads one request. */
    public interface Model<R> {
        FirebaseVisionText run(R request) throws Exception;
    }

    /** Runs a model on a request; the returned task holds its text or its failure. */
    public static final class Runner {
        /**
         * Runs the model at once on the calling thread and returns a task that is already
         * complete; the library's recognizer works in the background and completes its task later.
         */
        public <R> Task<FirebaseVisionText> run(Model<R> model, R request) {
            TaskCompletionSource<FirebaseVisionText> task = new TaskCompletionSource<>();
            FirebaseVisionText text;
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
        public final Model<OnDeviceTextRequest> model = request -> new FirebaseVisionText(TesseractOcr.read(request.frame));
        public final Runner runner = new Runner();
    }

    public static final class Cloud {
        public final Model<CloudTextRequest> model = Cloud::read;
        /** The feature asked for: plain text or dense document text. */
        public final String feature;
        public final Runner runner = new Runner();
        public final List<String> languageHints;
        public final Object app;
        public final FirebaseVisionCloudTextRecognizerOptions options;

        Cloud(Object app, FirebaseVisionCloudTextRecognizerOptions options) {
            this.app = app;
            this.options = options;
            feature = options.modelType == 2 ? "DOCUMENT_TEXT_DETECTION" : "TEXT_DETECTION";
            // The feature and the hints are kept but read never uses them and always reads with
            // English data; the library sends both with the image to its cloud service.
            languageHints = options.hintedLanguages;
        }

        /** Decodes the uploaded bytes and reads them (the text has no boxes, so the scale is not needed). */
        private static FirebaseVisionText read(CloudTextRequest request) throws FirebaseMLException {
            Bitmap bitmap = BitmapFactory.decodeByteArray(request.imageBytes, 0, request.imageBytes.length);
            if (bitmap == null) {
                throw new FirebaseMLException("Can not decode the image", 3);
            }
            return new FirebaseVisionText(TesseractOcr.read(bitmap));
        }
    }
}
