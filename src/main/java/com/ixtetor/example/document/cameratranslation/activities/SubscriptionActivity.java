/*
 * onCreate inflates the layout and starts one BillingManager connection for the monthly
 * subscription's sku, handing it two listeners built around this activity. All later work happens
 * in those listeners. findCachedView memoizes findViewById results by id in a lazily created map,
 * so repeated lookups skip the view tree search.
 */
package com.ixtetor.example.document.cameratranslation.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.offers.OneTimeItem;
import app.camera.PremiumPurchaseListener;
import app.camera.SubscriptionBillingListener;
import billing.product.SubscriptionPeriod;
import billing.purchase.BillingManager;

import java.util.HashMap;

import realtime.Fastmover.cameratranslator.R;

/**
 * The subscription screen: connects to billing for the monthly subscription; its listeners
 * show the price in tvPrice and, after a purchase, set "is_premium" and finish the screen.
 */
public final class SubscriptionActivity extends AppCompatActivity {
    public HashMap viewCache;
    public BillingManager billingManager;
    public OneTimeItem subscriptionItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_subscription);
        this.billingManager = new BillingManager();
        this.billingManager.startConnection(this, SubscriptionPeriod.MONTHLY.sku, new SubscriptionBillingListener(this), new PremiumPurchaseListener(this));
    }

    /**
     * An id with no view caches null, which the null check treats as not cached, so that id is
     * searched for again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
