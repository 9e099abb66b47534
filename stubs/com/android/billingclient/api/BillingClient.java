// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient. There is no Play
// Store here, so it answers unpaid: the connection succeeds, no purchase is owned, product details
// echo the products asked for, and a launched purchase flow ends as cancelled without a purchase.
// Like the real client, every answer arrives later on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static final String TAG = "BillingClient";

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(final BillingClientStateListener listener) {
        // Unlike the library, no Play service is bound: the client is only marked ready and OK is
        // posted, so onBillingServiceDisconnected is never called.
        ready = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(result(BillingResponseCode.OK));
            }
        });
    }

    public void endConnection() {
        ready = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         final ProductDetailsResponseListener listener) {
        final BillingResult billingResult = connectionResult();
        final List<ProductDetails> details = new ArrayList<>();
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            // Each entry is built from the product id alone rather than fetched from Play as in
            // the library, so an id unknown to any store still comes back as a product.
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                details.add(new ProductDetails(product.getProductId()));
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(billingResult, details);
            }
        });
    }

    /** No purchase is ever owned here, so the list is always empty. */
    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final BillingResult billingResult = connectionResult();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(billingResult, Collections.<Purchase>emptyList());
            }
        });
    }

    /** No purchase token was ever issued here, so none can be acknowledged. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener listener) {
        BillingResult connection = connectionResult();
        final BillingResult billingResult = connection.getResponseCode() != BillingResponseCode.OK
                ? connection
                : result(BillingResponseCode.ITEM_NOT_OWNED);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(billingResult);
            }
        });
    }

    /**
     * The flow starts (OK) but no purchase sheet can be shown, so it ends at once as cancelled by
     * the user, with no purchases, through the PurchasesUpdatedListener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult connection = connectionResult();
        if (connection.getResponseCode() != BillingResponseCode.OK) {
            return connection;
        }
        ProductDetails product = params.getProductDetailsParamsList().get(0).getProductDetails();
        Log.i(TAG, "Purchase flow for " + product.getProductId() + " ends without a purchase");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED), null);
            }
        });
        return result(BillingResponseCode.OK);
    }

    private BillingResult connectionResult() {
        return ready
                ? result(BillingResponseCode.OK)
                : result(BillingResponseCode.SERVICE_DISCONNECTED);
    }

    private static BillingResult result(int responseCode) {
        return new BillingResult(responseCode);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(context, listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }
}
