package app.camera;

import app.image.CountDownTimerBase;

import b.c.b.a.i.n.k5;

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
        // A null adsManager ends the countdown with an exception, so k5.V is never reached.
        AdMobManager ads = activity.adsManager;
        if (ads == null) {
            g.k.b.d_2.k("admobAdsManager");
            throw null;
        }
        // The return value is ignored. k5.V runs whether or not an interstitial was shown.
        ads.tryShowInterstitial();
        k5.V(activity);
    }

    public final SplashActivity activity;
}
