// Stand-in for AdMob's com.google.android.gms.ads.AdView: a plain empty banner box (standard banner
// height when wrap_content) once an ad has loaded; before that it is empty and takes no height.
// Nothing is fetched or drawn; loadAd "loads" the empty box locally and reports onAdLoaded on the
// main thread, unless the view was paused or destroyed meanwhile.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private static final String TAG = "AdView";
    private static final int BANNER_HEIGHT_DP = 50;

    private AdListener adListener;
    private boolean paused;
    private boolean destroyed;
    private boolean loaded;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(final AdRequest adRequest) {
        if (destroyed) {
            return;
        }
        Log.i(TAG, "loadAd: nothing fetched" + (adRequest.isTestRequest() ? " (test request)" : ""));
        post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && !paused) {
                    loaded = true;
                    requestLayout();
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int bannerHeight = loaded ? Math.round(BANNER_HEIGHT_DP * getResources().getDisplayMetrics().density) : 0;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(bannerHeight, heightMeasureSpec));
    }
}
