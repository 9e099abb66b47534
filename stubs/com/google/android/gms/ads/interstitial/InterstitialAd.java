// Stand-in for AdMob's com.google.android.gms.ads.interstitial.InterstitialAd: a full-screen ad
// that could be shown over an activity. No ad network exists here, so none is ever loaded.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);
}
