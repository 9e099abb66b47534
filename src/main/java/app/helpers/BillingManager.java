/*
 * Tracks whether the premium in-app product is owned through Google Play Billing and hands the
 * result to AdManager as its ads-blocked flag. startConnection connects the client; on success it
 * queries owned purchases and the premium product details. Owned purchases are applied with isNew
 * false, while purchases reported by the purchases-updated listener are first acknowledged and
 * then applied with isNew true, which also notifies the callback. launchPurchaseFlow can start
 * only after the product details query has stored premiumProduct. The connected flag is shared by
 * the connection callbacks, endConnection and queryOwnedPurchases.
 */
package app.helpers;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import app.ui.BackgroundTaskRunner;

import java.util.List;

public class BillingManager {
    private Activity activity;
    /**
     * Set only by the setup and disconnect callbacks and by endConnection; it stays false while a
     * connection attempt is still pending.
     */
    private boolean connected;
    private BackgroundTaskRunner.Callback listener;

    private BillingClient billingClient;
    /**
     * Null until the product details query returns a non-empty list.
     */
    private ProductDetails premiumProduct;

    public BillingManager(Activity activity, BackgroundTaskRunner.Callback listener) {
        this.activity = activity;
        this.listener = listener;
        // The client is built here but not connected; callers must still call startConnection.
        setupBillingClient();
    }

    private void handlePurchase(Purchase purchase, boolean isNew) {
        // Premium counts only for a purchase in the PURCHASED state that is already acknowledged;
        // pending or unacknowledged purchases give false.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                applyPremium(false, isNew);
            } else {
                applyPremium(true, isNew);
            }
        } else {
            applyPremium(false, isNew);
        }
    }

    private void applyPremium(boolean premiumStatus, boolean isNew) {
        // The premium status becomes AdManager's blocked flag, so an owned premium turns ads off
        // and anything else turns them on.
        AdManager.configure(premiumStatus, activity);
        // The callback hears only about purchases coming from the purchase flow, not ones found by
        // the owned-purchases query.
        if(isNew) {
            listener.execute(premiumStatus);
        }
    }

    private void acknowledgePurchase(final Purchase purchase) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // Purchases already acknowledged or not in the PURCHASED state are not sent to the
                // billing service here.
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                            // Only a successful acknowledgement leads to processing; on failure
                            // nothing is applied.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                processPurchase(purchase, true);
                            }
                        }
                    };
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
                }
            }
    }

    private void handleOwnedPurchases(List<Purchase> purchases) {
        // No purchases at all means not premium, which also marks AdManager initialized with ads
        // unblocked. If purchases exist but none is the premium product, nothing is applied and
        // AdManager stays as it was.
        if (purchases.isEmpty()) {
            applyPremium(false, false);
        } else {
            for (Purchase purchase: purchases) {
                processPurchase(purchase, false);
            }
        }
    }

    private void setupBillingClient() {
        PurchasesUpdatedListener purchaseUpdateListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
                int responseCode = billingResult.getResponseCode();
                // Canceled or failed flows, and OK results without a list, are ignored.
                if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (Purchase purchase : purchases) {
                        acknowledgePurchase(purchase);
                    }
                }
            }
        };

        // enablePendingPurchases lets pending purchases be delivered; handlePurchase treats them
        // as not premium.
        billingClient = BillingClient
                .newBuilder(activity.getApplicationContext())
                .setListener(purchaseUpdateListener)
                .enablePendingPurchases()
                .build();
    }

    private void queryPremiumProduct() {
        QueryProductDetailsParams queryParams =
                QueryProductDetailsParams
                        .newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product
                                          .newBuilder()
                                          .setProductId("com.braverel.packteo.products.premium")
                                          .setProductType(BillingClient.ProductType.INAPP)
                                          .build()
                                        )
                        )
                        .build();

        ProductDetailsResponseListener productListener = new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                // Only the first returned product is kept; an empty result leaves any earlier
                // premiumProduct in place, and the response code is not checked.
                if(!list.isEmpty()) {
                    premiumProduct = list.get(0);
                }
            }
        };



        billingClient.queryProductDetailsAsync(queryParams, productListener);
    }

    private void processPurchase(Purchase purchase, boolean isNew) {
        // Purchases for any other product id are ignored.
        if (purchase.getProducts().contains("com.braverel.packteo.products.premium")) {
            handlePurchase(purchase, isNew);
        }
    }


    public void startConnection() {
        // A second call is skipped only once the setup callback has reported success.
        if(connected) {
            return;
        }

        BillingClientStateListener clientListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult
                        .getResponseCode()
                        == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.
                        connected = true;
                        // These queries run only after a successful setup, since
                        // queryOwnedPurchases returns immediately while connected is false.
                        queryOwnedPurchases();
                        queryPremiumProduct();
                } else {
                    connected = false;
                }
            }


            @Override
            public void onBillingServiceDisconnected() {
                // Try to restart the connection on the next request to
                // Google Play by calling the startConnection() method
                connected = false;
            }
        };

        billingClient.startConnection(clientListener);
    }

    public void endConnection() {
        // A client that is not connected is left alone, so a second call does nothing.
        if (connected) {
            billingClient.endConnection();
            connected = false;
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean launchPurchaseFlow() {
        // Returns false and shows nothing until the product details query has filled
        // premiumProduct.
        if(premiumProduct != null) {
            ImmutableList<BillingFlowParams.ProductDetailsParams> productsList = ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams
                            .newBuilder()
                            .setProductDetails(premiumProduct)
                            .build()
            );

            BillingFlowParams flowParams = BillingFlowParams
                    .newBuilder()
                    .setProductDetailsParamsList(productsList)
                    .build();
            billingClient.launchBillingFlow(activity, flowParams);
            return true;
        }
        return false;
    }

    public void queryOwnedPurchases() {
          // Does nothing while disconnected; a result with a non-OK response code is dropped
          // without changing the ads state.
          if (connected) {
              QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                      .setProductType(BillingClient.ProductType.INAPP)
                      .build();
              PurchasesResponseListener listener = new PurchasesResponseListener() {
                  @Override
                  public void onQueryPurchasesResponse(BillingResult billingResult, @NonNull List<Purchase> list) {
                      if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                          handleOwnedPurchases(list);
                      }
                  }
              };

              billingClient.queryPurchasesAsync(params, listener);
          }
      }
}
