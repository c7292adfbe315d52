/*
 * Checks the splash screen's timing by advancing Robolectric's main-looper clock. On a first
 * launch the privacy panel waits for the start button, while on later launches the countdown runs
 * by itself, and both paths end by opening NewUziMainActivity. The "my_first_time" flag in the
 * MyPrefsFile preferences picks the path and is cleared after the first start. A back press during
 * the countdown must stop the later launch.
 */
package com.ixtetor.example.document.cameratranslation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.core.ViewIds;
import app.image.LanguagePrefs;

import com.ixtetor.example.document.cameratranslation.activities.NewUziMainActivity;
import com.ixtetor.example.document.cameratranslation.activities.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchShowsPrivacyThenStartCountsDownToTheNextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(ViewIds.privacy_ly).getVisibility());
        // A first launch already stores "fr" as the target language code.
        assertEquals("fr", LanguagePrefs.getInstance(splash).preferences.getString("lang_to_code", null));

        splash.findViewById(ViewIds.start_ly).performClick();
        assertEquals(View.GONE, splash.findViewById(ViewIds.privacy_ly).getVisibility());
        // Advances the looper clock 3 s and then 0.5 s more, past the countdown started by the
        // click.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewUziMainActivity.class.getName(), next.getComponent().getClassName());
        // Default true means this passes only if the splash wrote false.
        assertFalse(splash.getSharedPreferences("MyPrefsFile", 0).getBoolean("my_first_time", true));
    }

    @Test
    public void laterLaunchSkipsPrivacyAndCountsDownOffline() {
        // commit writes synchronously, so the flag is in place before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", 0)
                .edit().putBoolean("my_first_time", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(ViewIds.privacy_ly).getVisibility());
        // After 1.9 s nothing has started yet; after a further 4.2 s the main screen has.
        ShadowLooper.idleMainLooper(1900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(4200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(NewUziMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Back during the countdown: the splash goes and nothing opens after it.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        // Runs the rest of the lifecycle after back, then advances past the countdown to show that
        // no start is still pending.
        left.pause().stop().destroy();
        ShadowLooper.idleMainLooper(4200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(left.get()).getNextStartedActivity());
    }
}
