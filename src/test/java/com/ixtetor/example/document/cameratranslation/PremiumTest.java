/*
 * Checks, under Robolectric, how the premium flag stored under "is_premium" in LanguagePrefs
 * controls ads and billing across the splash, main, camera and subscription screens. Each test
 * builds real activities and drives them through clicks, listener callbacks or looper idling. It
 * then reads their public fields, views, captured logs and started intents. setUp clears the
 * cached TranslationDb so every test opens its database anew. The helpers poll the main looper,
 * search log lines and read the flag, and tests that need premium write the flag themselves before
 * building any screen.
 */
package com.ixtetor.example.document.cameratranslation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdSlot;
import app.billing.items.SubscriptionItem;
import app.billing.offers.OneTimeItem;
import app.camera.MainEmptyAdLoadListener;
import app.camera.PremiumPurchaseListener;
import app.camera.PurchaseListener;
import app.camera.SubscriptionBillingListener;
import app.core.ViewIds;
import app.image.LanguagePrefs;
import app.translation.dao.TranslationDao_Impl;
import app.translation.entity.TranslationEntity;

import b.b.a.a.d_2;
import b.b.a.a.j;

import com.ixtetor.example.document.cameratranslation.activities.MainActivity;
import com.ixtetor.example.document.cameratranslation.activities.NewUziMainActivity;
import com.ixtetor.example.document.cameratranslation.activities.SplashActivity;
import com.ixtetor.example.document.cameratranslation.activities.SubscriptionActivity;
import com.ixtetor.example.document.cameratranslation.database.TranslationDb;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import realtime.Fastmover.cameratranslator.R;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Tests mask an intent's flags with this and compare, so both flags must be present while any
     * other flags the app adds don't matter.
     */
    private static final int NEW_CLEARED_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    private Context ctx;

    @Before
    public void setUp() {
        // Drops the cached database singleton so the DAO used below is opened for this test's
        // application rather than one kept from an earlier test.
        TranslationDb.instance = null;
        ctx = RuntimeEnvironment.getApplication();
    }

    /**
     * Polls up to 250 rounds, each running due main-looper tasks and then sleeping 20 ms, so
     * results posted from background threads get handled; the wait is bounded at about 5 seconds
     * (250 × 20 ms) before the final assert fails.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("condition not reached", done.getAsBoolean());
    }

    private static boolean logged(String tag, String msg) {
        // True only when a captured log line for the tag has exactly this message; a partial match
        // doesn't count.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> msg.equals(l.msg));
    }

    private boolean premium() {
        // Reads the flag straight from the shared preferences, so a never-written flag counts as
        // false.
        return LanguagePrefs.getInstance(ctx).preferences.getBoolean("is_premium", false);
    }

    @Test
    public void removeAdsOpensSubscriptionWhereUnpaidBillingEndsDisconnectedAndAdsNeverFill() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The empty history list requests the no-history native ad; it never fills.
        idleUntil(() -> main.nativeAdHelper.adLoadListener != null);
        // The listener type shows which request the main screen made, the empty-history one.
        assertTrue(main.nativeAdHelper.adLoadListener instanceof MainEmptyAdLoadListener);
        ViewGroup slot = main.findViewById(ViewIds.admob_layout_native_main);
        // The slot stays visible but holds no child view, since the ad never fills it.
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.nav_remove_ad).getVisibility());

        // The remove-ads click must start SubscriptionActivity with "main" under the "jkey" extra.
        main.findViewById(ViewIds.nav_remove_ad).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("main", next.getStringExtra("jkey"));

        // Building from the captured intent hands the subscription screen the same extras the main
        // screen sent.
        SubscriptionActivity sub = Robolectric.buildActivity(SubscriptionActivity.class, next).setup().get();
        // Runs the posted billing callbacks before anything is checked.
        ShadowLooper.idleMainLooper();
        // No Play Store service resolves: setup ends "unavailable", the item query then reports
        // the client disconnected, and the setup callback hears it; no item, no purchase.
        d_2 client = (d_2) sub.billingManager.billingClient;
        assertFalse(client.b());
        assertEquals(0, client.a);
        assertTrue(logged("BillingClient", "Billing service unavailable on device."));
        assertTrue(logged("Subscription", "In-app billing response: SERVICE_DISCONNECTED"));
        assertTrue(logged("InappBilling", "InappBilling service disconnected."));
        // With no item loaded nothing can be bought: the flag stays false, the screen stays open
        // and the price label shows the unknown-price string.
        assertNull(sub.subscriptionItem);
        assertFalse(premium());
        assertFalse(sub.isFinishing());
        assertEquals(sub.getString(R.string.label_price_unknown),
                ((TextView) sub.findViewById(ViewIds.tvPrice)).getText().toString());
    }

    @Test
    public void premiumHidesMainAdSlotsRemoveAdsAndExitAdAndSplashSkipsAds() throws Exception {
        // Written before any activity is built, so each screen already sees premium during its own
        // setup.
        LanguagePrefs.getInstance(ctx).putBoolean("is_premium", true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With premium on, the splash leaves its ad manager untouched: no listener, slot, ad or
        // load listener is set.
        assertNull(splash.adsManager.interstitialListener);
        assertNull(splash.adsManager.adSlot);
        assertNull(splash.adsManager.interstitialAd);
        assertNull(splash.adsManager.adLoadListener);

        TranslationDao_Impl dao = (TranslationDao_Impl) TranslationDb.getInstance(ctx).getTranslationDao();
        // Inserts one row through the DAO's insertion adapter so the main screen finds saved
        // history instead of the empty state.
        dao.__insertionAdapterOfTranslationEntity_1.insert(new TranslationEntity("en", "fr", "hello", "bonjour"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The saved row shows the history label once the list arrives; a premium user gets no ad request.
        idleUntil(() -> main.findViewById(ViewIds.tv_label_history).getVisibility() == View.VISIBLE);
        // Neither the native helper nor the ad manager holds a load callback, so no ad request
        // went out.
        assertNull(main.nativeAdHelper.adLoadListener);
        assertNull(main.adManager.loadCallback);
        for (int id : new int[] {ViewIds.admob_layout_native_main, ViewIds.admob_layout_native_splash,
                ViewIds.admob_layout_native_splash2, ViewIds.nav_remove_ad, ViewIds.layout_nav_remove_ad}) {
            // INVISIBLE rather than GONE, so the hidden views still keep their layout space.
            assertEquals(View.INVISIBLE, main.findViewById(id).getVisibility());
        }

        // Back opens the exit dialog rather than leaving; for premium its ad container is GONE and
        // the ad layout gets no child.
        main.onBackPressed();
        Dialog exit = main.exitDialog;
        assertTrue(exit.isShowing());
        assertEquals(View.GONE, exit.findViewById(ViewIds.container_ad_exit).getVisibility());
        assertEquals(0, ((ViewGroup) exit.findViewById(ViewIds.ad_layout_exit)).getChildCount());
    }

    @Test
    public void purchaseListenersSetPremiumAndSubscriptionScreenFinishes() throws Exception {
        // Built directly with the "jkey" extra the main screen would send.
        SubscriptionActivity sub = Robolectric.buildActivity(SubscriptionActivity.class,
                new Intent(ctx, SubscriptionActivity.class).putExtra("jkey", "main")).setup().get();
        // Wraps a JSON product with productId month_ly and price $2.99; the billing listener takes
        // the price from it.
        OneTimeItem monthly = new OneTimeItem(new j(new JSONObject("{\"productId\":\"month_ly\",\"price\":\"$2.99\"}")));
        // Loaded items put the monthly price on the screen.
        new SubscriptionBillingListener(sub).onItemsLoaded(Collections.emptyList(), Collections.singletonList(monthly));
        assertSame(monthly, sub.subscriptionItem);
        // The price is placed in a trial sentence: "$2.99" becomes "3 days trial then $2.99
        // /month.".
        assertEquals("3 days trial then $2.99 /month.", ((TextView) sub.findViewById(ViewIds.tvPrice)).getText().toString());

        PremiumPurchaseListener listener = new PremiumPurchaseListener(sub);
        // Cancel and error must leave the flag false and the screen open; only onPurchased sets
        // premium and finishes the screen.
        listener.onCancelled();
        listener.onError();
        assertFalse(premium());
        assertFalse(sub.isFinishing());
        listener.onPurchased(monthly);
        assertTrue(premium());
        assertTrue(sub.isFinishing());

        // Resets the flag so the camera screen's listener is seen to set it by itself.
        LanguagePrefs.getInstance(ctx).putBoolean("is_premium", false);
        NewUziMainActivity camera = Robolectric.buildActivity(NewUziMainActivity.class).setup().get();
        // A different product, ads_remove, also turns premium on, this time through the camera
        // screen's listener.
        new PurchaseListener(camera).onPurchased(new SubscriptionItem(new j(new JSONObject("{\"productId\":\"ads_remove\"}"))));
        assertTrue(premium());
    }

    @Test
    public void splashFirstAdCloseOpensSubscriptionInClearedTaskLaterOnesOpenMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Unpaid: the splash requests its interstitial and listens for its close.
        assertSame(splash, splash.adsManager.interstitialListener);
        // The splash asks for the splash interstitial slot because no premium flag was written.
        assertEquals(AdSlot.SPLASH_INTER_AM, splash.adsManager.adSlot);

        // The first close finds "is_splash_first_ad" still set, opens the subscription screen in a
        // new cleared task and stores the flag as false.
        splash.onAdClosed();
        Intent first = shadowOf(splash).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(NEW_CLEARED_TASK, first.getFlags() & NEW_CLEARED_TASK);
        // Reading with default true means this passes only if the close actually stored false.
        assertFalse(LanguagePrefs.getInstance(ctx).preferences.getBoolean("is_splash_first_ad", true));

        // The second close sees the flag false and opens MainActivity instead, also in a cleared
        // task.
        splash.onAdClosed();
        Intent later = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), later.getComponent().getClassName());
        assertEquals(NEW_CLEARED_TASK, later.getFlags() & NEW_CLEARED_TASK);
    }
}
