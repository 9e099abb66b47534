// Stand-in for Google Play Billing's com.android.billingclient.api.Purchase: a purchase read from
// its JSON record. The stand-in BillingClient never creates one (it answers unpaid).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final JSONObject parsed;

    /**
     * Unlike the library class, whose constructor is public and also takes the signature string,
     * this stub builds a Purchase from the JSON alone and only within its package.
     */
    Purchase(String jsonPurchaseInfo) throws JSONException {
        this.parsed = new JSONObject(jsonPurchaseInfo);
    }

    /** The JSON holds 0 = purchased, 4 = pending; both map to PurchaseState values. */
    public int getPurchaseState() {
        switch (parsed.optInt("purchaseState", 0)) {
            case 4:
                return PurchaseState.PENDING;
            case 0:
                return PurchaseState.PURCHASED;
            default:
                return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    public boolean isAcknowledged() {
        return parsed.optBoolean("acknowledged", false);
    }

    public String getPurchaseToken() {
        return parsed.optString("purchaseToken", parsed.optString("token"));
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = parsed.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (parsed.has("productId")) {
            products.add(parsed.optString("productId"));
        }
        return products;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
