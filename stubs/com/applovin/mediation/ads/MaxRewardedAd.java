// Stand-in for AppLovin MAX's rewarded ad (the ad service is not rebuilt): one ad per unit id,
// played like the interstitial, with the reward given while it is on screen.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxInterstitialAd {
    private static final Map<String, MaxRewardedAd> ads = new HashMap<>();
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        if (!ads.containsKey(adUnitId)) {
            ads.put(adUnitId, new MaxRewardedAd(adUnitId, activity));
        }
        return ads.get(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        super.setListener(listener);
        this.listener = listener;
    }

    @Override
    void played() {
        listener.onRewardedVideoStarted(this);
        listener.onRewardedVideoCompleted(this);
        listener.onUserRewarded(this, new MaxReward() {
        });
    }
}
