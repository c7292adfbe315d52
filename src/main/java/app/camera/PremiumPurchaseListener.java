/*
 * Handles the subscription screen's purchase result. Only a successful purchase acts: it marks the
 * user premium and closes the screen, while cancel and error do nothing.
 */
package app.camera;

import billing.purchase.SkuItem;

import app.billing.listener.PurchaseListener;

import app.image.LanguagePrefs;

import com.ixtetor.example.document.cameratranslation.activities.SubscriptionActivity;

public final class PremiumPurchaseListener implements PurchaseListener {
    public final SubscriptionActivity activity;

    public PremiumPurchaseListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onPurchased(SkuItem skuItem) {
        SubscriptionActivity context = activity;
        // apply() writes to disk later but updates the in-memory preferences at once, so later
        // is_premium reads see true.
        LanguagePrefs.getInstance(context).preferences.edit().putBoolean("is_premium", true).apply();
        activity.finish();
    }
}
