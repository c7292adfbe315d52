/*
 * Main screen with three bottom tabs, instant, scan and import, that swap fragments inside
 * main_frame. onCreate opens a billing connection for the remove-ads product, wires the tab
 * clicks, shows the camera fragment on a fresh start, highlights the scan tab and builds the
 * storage permission dialog with its cancel and allow listeners. onClick picks a fragment for the
 * tapped tab; showScanFragment and showGalleryFragment differ only in the "value" argument they
 * set. Tab icons and labels are found through a HashMap view cache.
 */
package com.ixtetor.example.document.cameratranslation.activities;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.ViewIds;
import billing.purchase.BillingManager;
import billing.product.ProductId;
import app.billing.offers.OneTimeItem;
import app.camera.BillingEventListener;
import app.camera.CameraTranslateFragment;
import app.camera.DismissDialogClickListener;
import app.camera.InstantTranslationFragment;
import app.camera.PurchaseListener;
import app.camera.StoragePermissionClickListener;

import app.shared.state.global.runtime.holder.AppState;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

import realtime.Fastmover.cameratranslator.R;

public final class NewUziMainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Built in onCreate by AppState.createPermissionDialog and shown from the import tab when no
     * rationale applies to either storage permission.
     */
    public Dialog permissionDialog;
    /**
     * Maps a view id to its view, filled lazily by findCachedView.
     */
    public HashMap viewCache;
    /**
     * Connected in onCreate with listeners that hold this activity.
     */
    public BillingManager billingManager;
    public OneTimeItem helper;


    public final void showScanFragment(Fragment fragment) {
        Bundle bundle = new Bundle();
        // The fragment reads "scan" from this key; setArguments takes a fresh Bundle each call.
        bundle.putString("value", "scan");
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replaces whatever fragment main_frame holds with the given one.
        transaction.replace(R.id.main_frame, fragment);
        // Adds the transaction to the back stack without a name
        transaction.addToBackStack(null);
        // commit is asynchronous: the fragment is attached later on the main thread, not before
        // this method returns.
        transaction.commit();
    }

    public final void showGalleryFragment(Fragment fragment) {
        Bundle bundle = new Bundle();
        // Same steps as showScanFragment except the "value" argument is "gallery".
        bundle.putString("value", "gallery");
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_frame, fragment);
        // Adds the transaction to the back stack without a name
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            switch(view.getId()) {
                // On API 23 and up, when AppState.shouldShowRationale is false for both storage permissions, the
                // permission dialog is shown and no fragment opens. Below 23 the gallery fragment
                // opens directly. The tab highlight is not changed on this path.
                case R.id.layout_import:
                    {
                        // Both branches build a CameraTranslateFragment; only the "gallery"
                        // argument set by showGalleryFragment sets it apart from the scan tab.
                        CameraTranslateFragment fragment;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!AppState.shouldShowRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    && !AppState.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Dialog dialog = this.permissionDialog;
                                if (dialog != null) {
                                    dialog.show();
                                }
                                // Leaves the switch with the dialog shown and main_frame
                                // unchanged.
                                break;
                            }
                            fragment = new CameraTranslateFragment();
                        } else {
                            fragment = new CameraTranslateFragment();
                        }
                        this.showGalleryFragment(fragment);
                        break;
                    }
                case R.id.layout_instant_scan:
                    // Instant tab: the new fragment also gets the "scan" argument, and the
                    // highlight below is the reverse of selectScanTab, with instant selected and
                    // scan plain.
                    InstantTranslationFragment instantFragment = new InstantTranslationFragment();
                    this.showScanFragment(instantFragment);
                    ImageView imageView = (ImageView)this.findCachedView(ViewIds.iv_import);
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_import);
                    }

                    imageView = (ImageView)this.findCachedView(ViewIds.scan_iv);
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_scan);
                    }

                    imageView = (ImageView)this.findCachedView(ViewIds.iv_instant);
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_instant_select);
                    }

                    TextView textView = (TextView)this.findCachedView(ViewIds.tv_instant);
                    if (textView != null) {
                        // Selected label black, the other two white; each null check skips a view
                        // absent from the layout.
                        textView.setTextColor(this.getResources().getColor(R.color.color_black));
                    }

                    textView = (TextView)this.findCachedView(ViewIds.tv_scan);
                    if (textView != null) {
                        textView.setTextColor(this.getResources().getColor(R.color.color_white));
                    }

                    textView = (TextView)this.findCachedView(ViewIds.tv_import);
                    if (textView != null) {
                        textView.setTextColor(this.getResources().getColor(R.color.color_white));
                    }
                    break;
                case R.id.layout_scan:
                    // Scan tab: a new camera fragment each tap, so repeated taps push repeated
                    // back stack entries.
                    CameraTranslateFragment scanFragment = new CameraTranslateFragment();
                    this.showScanFragment(scanFragment);
                    this.selectScanTab();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_new_uzi_main);
        this.billingManager = new BillingManager();
        // Passes this activity, the REMOVE_ADS sku, a billing event listener and a purchase
        // listener, each built with this activity.
        this.billingManager.startConnection(this, ProductId.REMOVE_ADS.sku, new BillingEventListener(this), new PurchaseListener(this));
        ((LinearLayout) this.findCachedView(ViewIds.layout_instant_scan)).setOnClickListener(this);
        ((LinearLayout) this.findCachedView(ViewIds.layout_scan)).setOnClickListener(this);
        ((LinearLayout) this.findCachedView(ViewIds.layout_import)).setOnClickListener(this);
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            this.showScanFragment(new CameraTranslateFragment());
        }
        // Runs on every create, so after recreation the scan tab is highlighted whatever fragment
        // the saved state brought back.
        this.selectScanTab();
        // The dialog is stored in permissionDialog first, then its cancel and allow buttons are
        // looked up inside the dialog's own views.
        Button cancelButton = (Button) (this.permissionDialog = AppState.createPermissionDialog(this)).findViewById(R.id.btn_cancel);
        Button allowButton = (Button) this.permissionDialog.findViewById(R.id.btn_allow);
        cancelButton.setOnClickListener(new DismissDialogClickListener(this));
        // The allow button's listener is given this activity.
        allowButton.setOnClickListener(new StoragePermissionClickListener(this));
    }

    /**
     * Static entry point that forwards to showGalleryFragment on the given activity.
     */
    public static final void openGalleryFragment(NewUziMainActivity activity, Fragment fragment) {
        activity.showGalleryFragment(fragment);
    }

    /**
     * A null lookup result is cached but looked up again on the next call, since get returns null
     * for it.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Scan gets the selected icon and a black label; import and instant get plain icons and white
     * labels.
     */
    public final void selectScanTab() {
        ImageView imageView = (ImageView)this.findCachedView(ViewIds.iv_import);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_import);
        }

        imageView = (ImageView)this.findCachedView(ViewIds.scan_iv);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_scan_select);
        }

        imageView = (ImageView)this.findCachedView(ViewIds.iv_instant);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_instant);
        }

        TextView textView = (TextView)this.findCachedView(ViewIds.tv_instant);
        if (textView != null) {
            textView.setTextColor(this.getResources().getColor(R.color.color_white));
        }

        textView = (TextView)this.findCachedView(ViewIds.tv_scan);
        if (textView != null) {
            textView.setTextColor(this.getResources().getColor(R.color.color_black));
        }

        textView = (TextView)this.findCachedView(ViewIds.tv_import);
        if (textView != null) {
            textView.setTextColor(this.getResources().getColor(R.color.color_white));
        }
    }
}
