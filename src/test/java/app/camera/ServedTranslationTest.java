/*
 * A JUnit base class that starts the translation server once per test class, stops only a server
 * it started itself, and gives tests a bounded poll that keeps the main looper running while they
 * wait for background work to show up on screen.
 */
package app.camera;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

import translation.TranslationServer;

/** The camera tests' translation stand-in and their wait for the main thread's work. */
public abstract class ServedTranslationTest {
    /**
     * This stays false when the port was already bound, so stopServer never shuts down a server
     * this class did not start.
     */
    private static boolean serverStarted;

    /** Native graphics run in a sandbox of their own: the stand-in may be served from another one already. */
    @BeforeClass
    public static void startServer() throws Exception {
        try {
            // A BindException means a server already listens on the port, and the tests use that
            // one.
            serverStarted = TranslationServer.start() != null;
        } catch (java.net.BindException servedAlready) {
        }
    }

    @AfterClass
    public static void stopServer() {
        if (serverStarted) {
            TranslationServer.stop();
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 400 rounds of 20 ms, about 8 seconds. Each round idles the main
        // looper first, so results posted from other threads reach the views.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // This checks once more after the loop, so a condition met in the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }
}
