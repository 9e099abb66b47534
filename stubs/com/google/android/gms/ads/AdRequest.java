// Stand-in for AdMob's com.google.android.gms.ads.AdRequest: one ad request, taking the request
// configuration that is current when it is built.
package com.google.android.gms.ads;

public class AdRequest {
    private final RequestConfiguration configuration;

    private AdRequest(RequestConfiguration configuration) {
        this.configuration = configuration;
    }

    boolean isTestRequest() {
        return !configuration.getTestDeviceIds().isEmpty();
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(MobileAds.getRequestConfiguration());
        }
    }
}
