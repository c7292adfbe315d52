package app.camera;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdMobManager;
import app.image.CountDownTimerBase;

import app.shared.state.global.runtime.holder.AppState;

import com.ixtetor.example.document.cameratranslation.activities.SplashActivity;
import com.ixtetor.example.document.cameratranslation.activities.SubscriptionActivity;

// Splash countdown that opens SubscriptionActivity when tryShowInterstitial()
// succeeds, and otherwise leaves the splash screen as SplashCountdownMain does.
public final class SplashCountdownSubscription extends CountDownTimerBase {

    public SplashCountdownSubscription(SplashActivity activity, long delayMs, long durationMs, long intervalMs) {
        super(durationMs, intervalMs);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) { }

    @Override
    public void onFinish() {
        // A null adsManager ends the countdown with an exception, so the splash is left through
        // neither path.
        AdMobManager ads = activity.adsManager;
        if (ads == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("admobAdsManager");
            throw null;
        }
        // On true, SubscriptionActivity becomes the root of a fresh task, which clears the
        // existing task including the splash. AppState.openCameraScreen is not called on that path.
        if (ads.tryShowInterstitial()) {
            final Activity current = activity;
            current.startActivity(
                    new Intent(current, SubscriptionActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
            );
        } else {
            AppState.openCameraScreen(activity);
        }
    }

    public final SplashActivity activity;
}
