// Stand-in for AdMob's com.google.android.gms.ads.MobileAds: keeps the request configuration
// locally; nothing is fetched from any ad server.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    private static final String TAG = "MobileAds";

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.i(TAG, "Initialized for " + context.getPackageName() + " (no ad network here)");
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
