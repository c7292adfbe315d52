/*
 * Runs one blocking form POST off the main thread and hands its outcome back to the main thread.
 * doInBackground builds the URL-encoded body, sends it and reads the whole reply, and every
 * failure along the way becomes null. onPostExecute then picks the callback method by whether that
 * value is null. ResultCallback and ViewUpdater are adapters whose default methods route the two
 * outcomes to screen-specific names, so a screen implements only those names.
 */
package app.translate;

import android.os.AsyncTask;

import app.image.LanguagePrefs;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import realtime.Fastmover.cameratranslator.R;

/**
 * Translates one text from its source to its target language code through the translation web
 * service at the string resource translate_url: a POST of the form fields q, source and target,
 * answered with the translation as UTF-8 plain text. The translation goes to the callback's
 * onTranslationResult, any failure to its onTranslationError, both on the main thread.
 */
public class TranslateTask extends AsyncTask<Void, Void, String> {

    /**
     * onPostExecute calls exactly one of these two methods, chosen only by whether the background
     * result is null.
     */
    public interface TranslateCallback {
        void onTranslationResult(String translatedText);

        void onTranslationError();
    }

    /**
     * The same callback as the result and error of a result view.
     */
    public interface ResultCallback extends TranslateCallback {
        void showResult(String result);

        void showError();

        @Override
        default void onTranslationResult(String translatedText) {
            showResult(translatedText);
        }

        @Override
        default void onTranslationError() {
            showError();
        }
    }

    /**
     * The same callback as a view updater: the result updates the view, a failure only stops the
     * progress.
     */
    public interface ViewUpdater extends TranslateCallback {
        void hideProgress();

        void updateFromSearch(String resultText);

        @Override
        default void onTranslationResult(String translatedText) {
            updateFromSearch(translatedText);
        }

        @Override
        default void onTranslationError() {
            hideProgress();
        }
    }

    private final TranslateCallback callback;
    private final String text;
    private final String sourceLangCode;
    private final String targetLangCode;

    /**
     * Nothing is checked here. A null text or language code makes URLEncoder throw in the
     * background, and that ends as onTranslationError.
     */
    public TranslateTask(TranslateCallback callback, String text, String sourceLangCode, String targetLangCode) {
        this.callback = callback;
        this.text = text;
        this.sourceLangCode = sourceLangCode;
        this.targetLangCode = targetLangCode;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            // The screens that translate open LanguagePrefs first, which holds the application.
            String serviceUrl = LanguagePrefs.instance.context.getString(R.string.translate_url);
            // Each value is form-encoded on its own so an & or = inside the text cannot split a
            // field. Spaces become +, so "hello world" from en to fr is sent as
            // q=hello+world&source=en&target=fr.
            byte[] form = ("q=" + URLEncoder.encode(text, "UTF-8")
                    + "&source=" + URLEncoder.encode(sourceLangCode, "UTF-8")
                    + "&target=" + URLEncoder.encode(targetLangCode, "UTF-8")).getBytes(StandardCharsets.UTF_8);
            HttpURLConnection connection = (HttpURLConnection) new URL(serviceUrl).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Connecting may take up to 10 s and each read up to 20 s. Running out throws, and
                // the outer catch turns that into an error.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(20000);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // Closing the stream here completes the request body before the response code is
                // asked for.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form);
                }
                // Any status other than 200, including other 2xx codes, counts as failure, and the
                // reply body is then left unread.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        body.write(buffer, 0, n);
                    }
                    // A 200 with an empty body returns "", which is not null, so it is delivered
                    // as a result rather than an error.
                    return body.toString("UTF-8");
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Every failure, from a missing resource to a timeout, becomes the same null, which
            // the callback sees as onTranslationError.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String translatedText) {
        if (translatedText != null) {
            callback.onTranslationResult(translatedText);
        } else {
            callback.onTranslationError();
        }
    }
}
