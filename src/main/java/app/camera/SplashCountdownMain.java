package app.camera;

import app.image.CountDownTimerBase;

import app.shared.state.global.runtime.holder.AppState;

import app.ads.AdMobManager;

import com.ixtetor.example.document.cameratranslation.activities.SplashActivity;

// Splash countdown that tries an interstitial and then leaves the splash screen.
public final class SplashCountdownMain extends CountDownTimerBase {

    public SplashCountdownMain(SplashActivity activity, long startDelay, long durationMs, long tickIntervalMs) {
        super(durationMs, tickIntervalMs);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) { }

    @Override
    public void onFinish() {
        // A null adsManager ends the countdown with an exception, so AppState.openCameraScreen is never reached.
        AdMobManager ads = activity.adsManager;
        if (ads == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("admobAdsManager");
            throw null;
        }
        // The return value is ignored. AppState.openCameraScreen runs whether or not an interstitial was shown.
        ads.tryShowInterstitial();
        AppState.openCameraScreen(activity);
    }

    public final SplashActivity activity;
}
