package scratchcore;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.image.LanguagePrefs;
import app.shared.state.global.runtime.holder.AppState;
import app.translate.TranslateTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CoreScratchTest {
    @Test
    public void translates() throws Exception {
        translation.TranslationServer.start();
        Application app = RuntimeEnvironment.getApplication();
        LanguagePrefs.getInstance(app).putString("k", "v");
        assertEquals("v", LanguagePrefs.getInstance(app).preferences.getString("k", null));
        AtomicReference<String> result = new AtomicReference<>();
        new TranslateTask(new TranslateTask.TranslateCallback() {
            public void onTranslationResult(String t) { result.set(t); }
            public void onTranslationError() { result.set("ERR"); }
        }, "Hello my friend", "en", "fr").execute(new Void[0]);
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Bonjour mon ami", result.get());
        assertTrue(AppState.getLanguageModels().size() > 100);
        assertTrue(AppState.contains("errow", "errow", false, 2));
    }
}
