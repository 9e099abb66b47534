// Stand-in for Google Play Billing's com.android.billingclient.api.ProductDetails: the product id
// that a product-details query asked for.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
