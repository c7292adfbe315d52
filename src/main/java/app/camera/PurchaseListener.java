/*
 * Purchase result handler for NewUziMainActivity. A completed purchase sets the shared
 * "is_premium" preference to true, and HistoryObserver checks that preference before loading ads.
 * Cancel and error leave the flag unchanged, and this class only ever writes true.
 */
package app.camera;

import android.content.Context;

import billing.purchase.SkuItem;

import app.image.LanguagePrefs;

import com.ixtetor.example.document.cameratranslation.activities.NewUziMainActivity;

public final class PurchaseListener implements app.billing.listener.PurchaseListener {

    public final NewUziMainActivity activity;

    public PurchaseListener(NewUziMainActivity activity) {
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
        Context context = activity;
        LanguagePrefs.getInstance(context).preferences.edit().putBoolean("is_premium", true).apply();
    }
}
