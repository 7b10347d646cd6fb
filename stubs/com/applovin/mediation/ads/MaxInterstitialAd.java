// Stand-in for AppLovin MAX's interstitial ad (the ad service is not rebuilt): loading makes the ad
// ready later, and showing plays it through its listener and uses it up.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd implements MaxAd {
    private static final String TAG = "MaxAd";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.d(TAG, "ad requested for " + adUnitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdLoaded(MaxInterstitialAd.this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdDisplayed(MaxInterstitialAd.this);
                played();
                listener.onAdHidden(MaxInterstitialAd.this);
            }
        });
    }

    /** What happens while the ad is on screen. */
    void played() {
    }
}
