/*
 * Holds one BillingManager for the app behind a lazily created singleton and forwards activity
 * lifecycle events to it. init replaces any existing manager after ending its connection;
 * onResume2 creates one if needed and reconnects a dropped connection. When a call finds no
 * manager, it records a log line and the billingInitialized flag with Firebase Crashlytics instead
 * of failing.
 */
package app.helpers;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ui.BackgroundTaskRunner;

public class BillingWrapper {
    private Activity activity;
    private BillingManager billing;
    private boolean billingInitialized = false;


    private static BillingWrapper instance = null;

    public static BillingWrapper getInstance() {
        if (instance == null) {
            instance = new BillingWrapper();
        }
        return instance;
    }

    /**
     * Only reconnects a dropped billing connection; it returns true on every path, whatever the
     * request or result code.
     */
    public boolean onActivityResult2(int requestCode, int resultCode, Intent data) {
        if (billing == null) {
            FirebaseCrashlytics.getInstance().log("AppBillingWrapper:onActivityResult(): mAppBilling is null");
            FirebaseCrashlytics.getInstance().setCustomKey("mBillingInitialized", billingInitialized);
            return true;
        } else {
            if (!billing.isConnected()) {
                billing.startConnection();
            }
        }
        return true;
    }

    public void init(Activity activity, BackgroundTaskRunner.Callback callback) {
        this.activity = activity;
        // Ending the old manager's connection first keeps a repeated init from leaving the
        // previous client connected.
        if(billing != null) {
            billing.endConnection();
        }
        billing = new BillingManager(activity, callback);
        billing.startConnection();
        billingInitialized = true;
    }

    public void onDestroy2() {
        if (billing != null) {
            billing.endConnection();

        } else {
            FirebaseCrashlytics.getInstance().log("AppBillingWrapper:onDestroy(): mAppBilling is null");
            FirebaseCrashlytics.getInstance().setCustomKey("mBillingInitialized", billingInitialized);
        }
    }

    public void onResume2(Activity activity, BackgroundTaskRunner.Callback callback) {
        if (billing == null){
            // Records whether an earlier activity had been stored before this one replaces it.
            FirebaseCrashlytics.getInstance().setCustomKey("is activity null: ", this.activity == null);
            this.activity = activity;
            FirebaseCrashlytics.getInstance().log("AppBillingWrapper:onResume(): appBilling is null");
            FirebaseCrashlytics.getInstance().setCustomKey("mBillingInitialized", billingInitialized);
            billing = new BillingManager(activity, callback);
            billing.startConnection();
            billingInitialized = true;
        } else if (!billing.isConnected()) {
            billing.startConnection();
        }
        // Right after a fresh startConnection this query does nothing, because the manager is not
        // connected yet; the setup callback runs the same query once it succeeds.
        billing.queryOwnedPurchases();
    }

    /**
     * Returns false when no manager exists or its product details have not loaded yet.
     */
    public boolean purchasePremium2(Activity activity) {
        if (billing != null) {
            return billing.launchPurchaseFlow();
        } else {
            FirebaseCrashlytics.getInstance().log("AppBillingWrapper:purchasePremium(): mAppBilling is null");
            FirebaseCrashlytics.getInstance().setCustomKey("mBillingInitialized", billingInitialized);
        }
        return false;
    }
}
