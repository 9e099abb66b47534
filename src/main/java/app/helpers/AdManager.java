/*
 * Gates and drives Google Mobile Ads banners from static state that the billing code fills in.
 * configure records whether ads are blocked and marks the manager initialized; only an unblocked
 * configure goes on to start the SDK through initialize, and the SDK is started at most once.
 * canShowAds combines the feature switches with that state, and loadBanner, refreshBanner and
 * showInterstitial check it or the blocked flag before touching anything. Showing and removing a
 * banner are coordinated with the hosting activity through its reload and refresh requests.
 */
package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Arrays;
import java.util.List;

public abstract class AdManager {
    /**
     * Set to true only by configure, so every ad check fails until a billing result has been
     * applied.
     */
    private static boolean initialized = false;
    private static boolean isAdsBlocked = false;
    /**
     * Limits MobileAds.initialize to a single call for the process, even though configure and
     * initialize may run many times.
     */
    private static boolean sdkInitialized = false;
    private static Context context;

    private static InterstitialAd interstitialAd;

    public static void initialize(Context context) {
        AdManager.context = context;
        // All three conditions must hold; if the network is down on the first call, the SDK stays
        // uninitialized until a later call finds it up.
        if (!sdkInitialized && canShowAds() && NetworkChecker.getInstance(context).isNetworkAvailable()) {
                MobileAds.initialize(context);
                sdkInitialized = true;
        }
    }

    /**
     * Returns false without loading when ads aren't allowed or the device is offline; the banner
     * itself becomes visible only once the listener in loadBannerAd sees an ad arrive.
     */
    public static boolean loadBanner(BaseDrawerActivity activity, AdView adView) {
        if (canShowAds() && NetworkChecker.getInstance(activity).isNetworkAvailable()) {
            loadBannerAd(activity, adView);
            return true;
        } else {
            return false;
        }
    }

    public static AdRequest createAdRequest(Activity activity) {
        // Test device ids from resources are registered only on this branch; while
        // isDisabledFeature returns false, requests go out with the default configuration.
        if (FeatureFlags.isDisabledFeature()) {
            List<String> testDeviceIds = Arrays.asList(activity.getString(R.string.admob_test_device_id));
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        }
        return new AdRequest.Builder().build();

    }

    public static boolean canShowAds() {
        // With isAlwaysEnabled true and isDisabledFeature false this reduces to initialized and
        // not blocked: false before configure runs, true after configure(false), false after
        // configure(true).
        return FeatureFlags.isAlwaysEnabled()
                && (FeatureFlags.isDisabledFeature() || (isInitialized() && !isAdsBlocked()));
    }

    public static boolean canShowInterstitial() {
        return canShowAds() && FeatureFlags.isFeatureJ();
    }

    public static boolean isAdsBlocked() {
        return isAdsBlocked;
    }

    public static boolean isAdsBlockedAndInitialized() {
        return AdManager.isAdsBlocked() && AdManager.isInitialized();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * val is the blocked flag: true hides ads and leaves the SDK alone, false unblocks them and
     * tries to start the SDK.
     */
    public static void configure(boolean val, Activity context) {
        AdManager.context = context;
        AdManager.initialized = true;
        isAdsBlocked = val;
        if(!val) {
            AdManager.initialize(context);
        }
    }

    public static void destroyBanner(BaseDrawerActivity activity,  AdView mAdView) {
        if (mAdView != null) {
            mAdView.destroy();
        }
    }
    public static void pauseBanner(BaseDrawerActivity activity,  AdView mAdView) {
        if (mAdView != null) {
            mAdView.pause();
        }
    }
    public static void refreshBanner(BaseDrawerActivity activity,  AdView mAdView) {
        updateBannerVisibility(activity, mAdView);
    }

    private static void updateBannerVisibility(BaseDrawerActivity activity, AdView mAdView) {

        if(mAdView != null) {
            // A blocked banner is pulled out of the layout rather than only paused.
            if (isAdsBlocked()) {
                removeBannerView(activity, mAdView);
            } else {
                mAdView.resume();
                // Offline, a visible banner is hidden; online, a hidden banner is shown again only
                // when the activity reports a reload request.
                if(!NetworkChecker.getInstance(activity).isNetworkAvailable()) {
                    if(mAdView.getVisibility() == View.VISIBLE) {
                        mAdView.setVisibility(View.GONE);
                    }
                } else {
                    if(mAdView.getVisibility() != View.VISIBLE) {
                        if (activity.isReloadRequested()) {
                            mAdView.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        }
    }

    private static void loadBannerAd(final BaseDrawerActivity activity, AdView mAdView) {
        if (mAdView != null) {
            // Visibility switches to VISIBLE only on a successful load, and requestReload lets the
            // activity react to the new banner.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                    activity.requestReload();
                }
            });
            mAdView.loadAd(createAdRequest(activity));
        }
    }

    private static void removeBannerView(final BaseDrawerActivity activity, AdView mAdView) {
        //Check refresh
        if (activity.isRefreshRequested()) {
            return;
        }
        if (mAdView == null) {
            return;
        }
        mAdView.setVisibility(View.GONE);
        // A banner with no parent is only hidden, and no refresh is requested.
        ViewGroup parent = (ViewGroup) mAdView.getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(mAdView);
        parent.invalidate();
        activity.requestRefresh();
    }


    public static  void showInterstitial(Activity activity) {
        // canShowInterstitial already includes canShowAds, and it stays false while isFeatureJ
        // returns false.
        if (canShowAds() && canShowInterstitial() && NetworkChecker.getInstance(activity).isNetworkAvailable() && interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }
}
