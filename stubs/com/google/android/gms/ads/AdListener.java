// Stand-in for AdMob's com.google.android.gms.ads.AdListener: the callback a banner calls once its
// (empty, local) ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
