/*
 * Wraps the AppLovin MAX SDK. initSDK starts it, and once the SDK reports ready it creates and
 * loads one rewarded ad, one interstitial and one banner, all held in static fields. AdSdkMo polls
 * the isReady methods and calls the play and show methods, while the listeners report back through
 * AdSdkMo.videoAdCb, interstitialAdCb and clickAdCb. Failed full-screen loads retry after 3
 * seconds, and each closed or failed full-screen show starts a new load. A separate B-group
 * rewarded ad is created only when init_B_Ads is called.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.ztteam.ZombieTreasure.R;

public class AppLovinMaxMo extends AppActivity {

    private static final String TAG = "AppLovinMax";

    /**
     * Static so the static play and readiness methods can reach them. They are null until the SDK
     * has initialized, or, for rewardedAd_B, until init_B_Ads runs.
     */
    private static MaxRewardedAd rewardedAd;
    private static MaxRewardedAd rewardedAd_B;

    private static MaxInterstitialAd interstitialAd;
    private static MaxAdView adView;
    /**
     * Set to false on a B-group load failure and to true when a B-group video completes or
     * rewards.
     */
    private static boolean isPlay;

    /**
     * Guards the isReady methods. The ad objects are created only inside onSdkInitialized, so
     * until this flag is true the checks return false instead of dereferencing null.
     */
    private static boolean initSDKTag;//初始化sdk标识
    /**
     * AdSdkMo.showBannerAd reads this directly as banner availability.
     */
    public static boolean firstLoadBannerAdTag;//初始化Banner广告标识


    public void initSDK() {
        Log.d(TAG, "///// 初始化SDK ");
        // Selects MAX mediation before initializeSdk. The ad units are created only in the
        // completion callback below.
        AppLovinSdk.getInstance(app).setMediationProvider("max");
        AppLovinSdk.initializeSdk(app, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized, start loading ads
                initSDKTag = true;
                // The flag is set before these run, so readiness checks reach the ad objects as
                // soon as they exist.
                initMaxRewardedAd1();//初始化MaxRewardedAd
                initInterstitialAd();//初始化MaxInterstitialAd
                initBannerAd();//初始化AdView
            }
        });
    }

    private void initMaxRewardedAd1() {
        Log.d(TAG, "///// 初始化激励视频广告 1 ");
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", app);
        rewardedAd.setListener(new MaxRewardedAdListener() {

            @Override
            public void onAdLoaded(MaxAd maxAd) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, int errorCode) {
                Log.e(TAG, "///// 加载激励视频广告失败 1 " + adUnitId + " " + errorCode);
                // Retries 3000 ms later with no retry limit, so a unit that never fills keeps
                // retrying every 3 seconds. new Handler() binds to the calling thread's Looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rewardedAd.loadAd();
                    }
                }, 3000);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, int errorCode) {
                Log.e(TAG, "///// 播放激励视频广告失败 1 " + maxAd + " " + errorCode);
                // Starts a fresh load, then reports status "2" so the script stops waiting for a
                // reward.
                rewardedAd.loadAd();
                AdSdkMo.videoAdCb("2", null, null);//播放失败
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                AdSdkMo.clickAdCb();//点击
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                // Reward reporting happens only in onUserRewarded. Closing just starts the next
                // load, so an ad closed before the reward sends no videoAdCb.
                rewardedAd.loadAd();
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                AdSdkMo.videoAdCb("1", null, null);//奖励发放
            }

            @Override
            public void onRewardedVideoStarted(MaxAd maxAd) {
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd maxAd) {
            }
        });

        // Load the first rewarded ad
        rewardedAd.loadAd();
    }
	
    //播放奖励广告
    public static void playRewardedAd() {
        // Does nothing if the ad stopped being ready after AdSdkMo's check, and then no callback
        // reaches the script.
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        }
    }

    //判断AppLovin奖励广告是否可用
    public static boolean isReadyRewardedAd() {
        // Checked before touching rewardedAd, which is null until initialization completes.
        if (!initSDKTag) {
            return false;
        }
        Log.d("initSDKTag", "////// initSDKTag " + rewardedAd.isReady());
        return rewardedAd.isReady();
    }


    private void initInterstitialAd() {
        Log.d(TAG, "///// 初始化插屏广告 ");
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", app);

        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, int errorCode) {
                Log.e(TAG, "///// 插屏广告加载失败 " + adUnitId + " " + errorCode);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, 3000);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, int errorCode) {
                Log.e(TAG, "///// 插屏广告播放失败  " + errorCode);
                interstitialAd.loadAd();
                AdSdkMo.interstitialAdCb("2", null, null);
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
            }

            // For interstitials, closing counts as success: status "1" is sent before the next
            // load starts.
            @Override
            public void onAdHidden(MaxAd maxAd) {
                AdSdkMo.interstitialAdCb("1", null, null);
                interstitialAd.loadAd();
            }
        });

        // Load the first one
        interstitialAd.loadAd();
    }

    //插屏广告
    public static void playInterstitialAd() {
        // Same silent no-op as playRewardedAd when the ad is not ready.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    public static boolean isReadyInterstitialAd() {
        if (!initSDKTag) {
            return false;
        }
        return interstitialAd.isReady();
    }

    //横幅广告
    private void initBannerAd() {
        Log.d(TAG, "///// 初始化横幅广告 ");
        adView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", app);

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Only the first successful load sets the flag and hides the banner. Later
                // auto-refresh loads leave visibility to showBannerAd and hideBannerAd.
                if (!AppLovinMaxMo.firstLoadBannerAdTag) {
                    AppLovinMaxMo.firstLoadBannerAdTag = true;
                    AppLovinMaxMo.hideBannerAd();//第一次加载后先隐藏
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, int errorCode) {

                Log.e(TAG, "///// 横幅广告加载失败 " + adUnitId + " " + errorCode);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                AdSdkMo.clickAdCb();//点击
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, int errorCode) {
                Log.e(TAG, "///// 播放横幅广告失败 " + ad + " " + errorCode);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
            }
        });

        // Banner height on phones and tablets is 50 and 90, respectively
        boolean isTablet = AppLovinSdkUtils.isTablet(app);
        // Example: on a phone with display density 2.0, 50 dp becomes 100 px. Tablets use 90 dp
        // instead.
        int heightPx = AppLovinSdkUtils.dpToPx(app, isTablet ? 90 : 50);

        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));

        // Requires initAdSdk to have inflated ADXML with a container whose id is
        // R.id.AppLovin_banner. The banner becomes a child of that container.
        LinearLayout bannerContainer = ADXML.findViewById(R.id.AppLovin_banner);
        bannerContainer.addView(adView);

        adView.loadAd();
    }

    public static void showBannerAd() {

        // Visibility and auto-refresh switch together, so a hidden banner stops requesting new
        // ads.
        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();
    }

    public static void hideBannerAd() {

        adView.stopAutoRefresh();
        // INVISIBLE rather than GONE keeps the banner's space in its container.
        adView.setVisibility(View.INVISIBLE);
    }


    /**
     * initSDK never calls this. It must run after SDK initialization and before
     * isReadyRewardedAd_B or playRewardedAd_B, both of which dereference rewardedAd_B.
     */
    public static void init_B_Ads() {
        Log.d(TAG, "///// 初始化B组广告");
        initMaxRewardedAd_B();//初始化B组激励视频广告
    }

    private static void initMaxRewardedAd_B() {
        Log.d(TAG, "-/////初始化B组激励视频广告");
        rewardedAd_B = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID_B", app);
        rewardedAd_B.setListener(new MaxRewardedAdListener() {

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                Log.d(TAG, "///// 加载B组激励视频广告成功 " + maxAd);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, int errorCode) {
                Log.e(TAG, "///// 加载B组激励视频广告失败 1 " + adUnitId + " " + errorCode);
                isPlay = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rewardedAd_B.loadAd();
                    }
                }, 3000);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, int errorCode) {
                Log.e(TAG, "///// 播放B组激励视频广告失败 " + maxAd + " " + errorCode);
                // Starts a fresh load, then reports failure with the same status "2" the main
                // rewarded ad uses.
                rewardedAd_B.loadAd();
                AdSdkMo.videoAdCb("2", null, null);//播放失败
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                Log.e(TAG, "///// onAdDisplayed");
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                Log.e(TAG, "///// onAdClicked");
                AdSdkMo.clickAdCb();//点击
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                rewardedAd_B.loadAd();
                Log.e(TAG, "///// onAdHidden");
            }

            @Override
            public void onRewardedVideoStarted(MaxAd maxAd) {
                Log.e(TAG, "///// onRewardedVideoStarted");
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd maxAd) {
                Log.e(TAG, "///// onRewardedVideoCompleted");
                isPlay = true;
            }

            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                Log.e(TAG, "///// onUserRewarded" + maxAd + " " + maxReward);
                // Sends the same status "1" as the main group, so the payload does not say which
                // group paid out.
                AdSdkMo.videoAdCb("1", null, null);//奖励发放
                isPlay = true;
            }
        });
        rewardedAd_B.loadAd();
    }

    //播放B组激励视频广告
    public static void playRewardedAd_B() {
        Log.e(TAG, "////// begin----" + "playRewardedAd_B" + "----");
        Log.d(TAG, "playRewardedAd_B: " + rewardedAd_B.isReady());
        // Does nothing when the ad is not ready, just like playRewardedAd.
        if (rewardedAd_B.isReady()) {
            rewardedAd_B.showAd();
        }
    }

    //isReadyRewardedAd_B 判断B组奖励广告是否可用
    public static boolean isReadyRewardedAd_B() {
        if (!initSDKTag) {
            return false;
        }
        Log.d("initSDKTag", "////// initSDKTag " + rewardedAd_B.isReady());
        return rewardedAd_B.isReady();
    }
}
