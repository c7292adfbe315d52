/*
 * Shows the splash screen, seeds a default language pair on the very first run, starts ads for
 * users without the premium flag, and uses a pausable countdown to move on. On first launch a
 * privacy panel is shown and the countdown starts only when the start area is tapped; later
 * launches start SplashCountdownMain at once, with a delay of 4000 when Wi-Fi or cellular is
 * available and 2000 otherwise. The timerRunning flag, set only by that tap, makes onPause and
 * onResume pause and restart the countdown, and onDestroy cancels it. Closing the interstitial
 * opens SubscriptionActivity the first time and the main screen after that.
 */
package com.ixtetor.example.document.cameratranslation.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.core.ViewIds
import app.ads.AdMobManager
import app.ads.AdSlot
import app.camera.SplashAdLoadListener
import app.camera.SplashCountdownMain
import app.camera.SplashCountdownSubscription
import app.image.CountDownTimerPausable
import app.image.LanguagePrefs

import app.utils.openMainActivity

import com.facebook.ads.AudienceNetworkAds

import pl.droidsonroids.gif.GifImageView

import realtime.Fastmover.cameratranslator.R

class SplashActivity : AppCompatActivity(), AdMobManager.InterstitialListener {

    object PrivacyPolicyClickListener: View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    lateinit var adsManager : AdMobManager
    private var countDownTimer : CountDownTimerPausable? = null
    /**
     * Set true only by the start tap on first launch, so the countdown started on later launches
     * is not paused in onPause.
     */
    var timerRunning = false
    private var delayMillis : Long? = null
    private lateinit var settingsPrefs : SharedPreferences
    /**
     * Both names point to the same preferences file, so settingsPrefs and adPrefs read and write
     * one store holding "my_first_time" and "ad_load".
     */
    private val prefsName="MyPrefsFile"
    private lateinit var adPrefs : SharedPreferences
    private val adPrefsName = "MyPrefsFile"

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splash)

        val langPreferences = LanguagePrefs.getInstance(this)!!.preferences
        // The flag defaults to true and is written false at the end of this block, so the defaults
        // are set only once and later choices are not overwritten; the keys match those
        // LanguageSelectionActivity reads.
        if(langPreferences.getBoolean("is_splash_first",true)){
            //Set Default Languages
            LanguagePrefs.getInstance(this)!!.putString("lang_from_name","English")
            LanguagePrefs.getInstance(this)!!.putString("lang_from_code", "en")
            LanguagePrefs.getInstance(this)!!.putString("lang_from_meaning","English")
            LanguagePrefs.getInstance(this)!!.putString("lang_from_support","en-US")
            LanguagePrefs.getInstance(this)!!.putString("lang_to_name","French")
            LanguagePrefs.getInstance(this)!!.putString("lang_to_code","fr")
            LanguagePrefs.getInstance(this)!!.putString("lang_to_support","fr-FR")
            LanguagePrefs.getInstance(this)!!.putString("lang_to_meaning","Fran\u00e7ais")
            LanguagePrefs.getInstance(this)!!.putBoolean("is_splash_first",false)
        }

        AudienceNetworkAds.initialize(this)
        adsManager = AdMobManager(this)

        // is_premium defaults to false, so ads load unless that flag has been set to true.
        if(!LanguagePrefs.getInstance(this)!!.preferences.getBoolean("is_premium", false)){
            // This activity is the interstitial listener, so its onAdClosed below decides which
            // screen follows the ad.
            adsManager.setInterstitialListener(this)
            adsManager.adSlot = AdSlot.SPLASH_INTER_AM
            adsManager.interstitialAd = adsManager.loadInterstitial()
            adsManager.loadNativeAd(findViewById(ViewIds.admob_layout_native_splash), R.layout.splash_native_admob,true,AdSlot.SPLASH_NATIVE_AM)
            adsManager.adLoadListener = SplashAdLoadListener()
        }

        findViewById<TextView>(ViewIds.tv_privacy_policy).setOnClickListener(PrivacyPolicyClickListener)


        adPrefs = getSharedPreferences(adPrefsName, MODE_PRIVATE)

        settingsPrefs = getSharedPreferences(prefsName, MODE_PRIVATE)
        val isFirstLaunch = settingsPrefs.getBoolean("my_first_time", true)
        if(isFirstLaunch){
            Log.d("splash_log", "onCreate: true" )
            findViewById<LinearLayout>(ViewIds.privacy_ly).visibility= View.VISIBLE
            findViewById<LinearLayout>(ViewIds.start_ly).setOnClickListener(object:View.OnClickListener {
                override fun onClick(v: View?) {
                    timerRunning=true

                    // Same argument shape as SplashCountdownMain below, but with a fixed 3000
                    // where that call uses the network-based delay.
                    countDownTimer=SplashCountdownSubscription(this@SplashActivity, 3000, 3000, 1000)
                    countDownTimer?.start()
                    adPrefs.edit().putBoolean("ad_load", false).apply()
                    findViewById<GifImageView>(ViewIds.mygif).visibility= View.VISIBLE
                    findViewById<FrameLayout>(ViewIds.admob_layout_native_splash).visibility= View.VISIBLE
                    findViewById<LinearLayout>(ViewIds.start_ly).visibility= View.GONE
                    findViewById<LinearLayout>(ViewIds.privacy_ly).visibility= View.GONE
                    // The first-launch flag is cleared only on tap, so leaving before tapping
                    // shows the privacy panel again on the next launch.
                    settingsPrefs.edit().putBoolean("my_first_time", false).apply()

                }

            })

        }else{
            Log.d("splash_log", "onCreate: false" )

            findViewById<GifImageView>(ViewIds.mygif).visibility= View.VISIBLE
            findViewById<FrameLayout>(ViewIds.admob_layout_native_splash).visibility= View.VISIBLE
            findViewById<LinearLayout>(ViewIds.start_ly).visibility= View.GONE
            findViewById<LinearLayout>(ViewIds.privacy_ly).visibility= View.GONE
            
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // From API 23 only Wi-Fi or cellular transports count as connected, so an
            // ethernet-only network gives false; older versions use activeNetworkInfo.isConnected
            // instead.
            val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork
                val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
                network != null && capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                networkInfo != null && networkInfo.isConnected
            }


            delayMillis = if (isConnected) 4000L else 2000L


            // delayMillis was just assigned a non-null value, so this block always runs.
            delayMillis?.let { delay ->
                countDownTimer=SplashCountdownMain(this, delay, delay, 1000)
                countDownTimer?.start()
            }

        }


    }

    public override fun onPause() {
        super.onPause()

        if (timerRunning){
            pauseCountdown()
        }
    }

    override fun onResume() {
        super.onResume()

        if (timerRunning){
            // Restarts the timer that pauseCountdown() paused in onPause.
            countDownTimer?.start()
        }


    }

    override fun onAdClicked() {

    }

    override fun onAdClosed() {
        // is_splash_first_ad defaults to true, so only the first closed splash ad leads to
        // SubscriptionActivity; NEW_TASK with CLEAR_TASK removes this activity from the back
        // stack, and the flag is then set false so later closes call openMainActivity.
        if (LanguagePrefs.getInstance(this)!!.preferences.getBoolean("is_splash_first_ad", true)) {
            val intent = Intent(this, SubscriptionActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            LanguagePrefs.getInstance(this)!!.putBoolean("is_splash_first_ad", false)

        }else{
            openMainActivity(this)

        }
    }

    override fun onAdFailedToLoad() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // A countdown still running would open the next screen after the user left.
        countDownTimer?.countDownTimer?.cancel()

    }


    // Pauses the running countdown; pausing twice is an error
    private fun pauseCountdown() {
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null; with no
        // timer the call does nothing.
        val timer = countDownTimer
        if (timer != null) {
            if (timer.isPaused) {
                throw IllegalStateException("CountDownTimerPausable is already in pause state, start counter before pausing it.")
            }
            // The inner timer is cancelled and isPaused is set, which is what makes a second pause
            // throw above.
            timer.countDownTimer.cancel()
            timer.isPaused = true
        }
    }


}
