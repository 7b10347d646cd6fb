/*
 * Robolectric tests of the ad bridge. Each test launches the app through Launcher, drives the
 * static ad methods the way the script would, and runs the main looper with idle() so that the
 * stub SDKs' posted callbacks fire. It then compares the script lines recorded under the bridge's
 * log tag with the expected callbacks. setAdPlayOrder decides which network is tried and in what
 * order.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.Launcher.idle;
import static org.cocos2dx.javascript.Launcher.launch;
import static org.cocos2dx.javascript.Launcher.script;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ztteam.ZombieTreasure.R;

import java.util.Arrays;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * This is the line expected when a rewarded video pays out: reward tag "1", with adType and
     * advertisingPlatform both null.
     */
    private static final String REWARDED = "videoAdCallBack('{\"voidAdRewardTag\":\"1\",\"adType\":null,\"advertisingPlatform\":null}','')";
    private Activity activity;

    @Before
    public void launchApp() throws Exception {
        activity = launch();
    }

    @Test
    public void videoPlaysTheFirstAvailableInOrderAndOnlyIt() {
        // The first argument is the slash-separated order read for video and interstitial ads.
        // Here AppLovin ("3") is tried first and "6" second.
        AdSdkMo.setAdPlayOrder("3/6", "3");
        AdSdkMo.playVideoAd("dailyGift");
        // The AppLovin ad is used up until its next load: "6" is next.
        AdSdkMo.playVideoAd("dailyGift");
        // The AppLovin stub plays its ad on a posted task, so its reward line appears only once
        // idle() runs, after the "6" line.
        idle();
        // Exactly two lines are expected, so each call answered through one network only.
        assertEquals(Arrays.asList("dohaGameVideoAdCb('{}','')", REWARDED), script());
    }

    @Test
    public void videoFailureTagsWhenNothingInOrderMatches() {
        // With empty orders nothing matches. Each call gets a failure callback whose tag depends
        // on the place: "dailyGift" gives "3" and "shop" gives "2", with adType and platform "0".
        AdSdkMo.setAdPlayOrder("", "");
        AdSdkMo.playVideoAd("dailyGift");
        AdSdkMo.playVideoAd("shop");
        idle();
        assertEquals(Arrays.asList(
                "videoAdCallBack('{\"voidAdRewardTag\":\"3\",\"adType\":\"0\",\"advertisingPlatform\":\"0\"}','')",
                "videoAdCallBack('{\"voidAdRewardTag\":\"2\",\"adType\":\"0\",\"advertisingPlatform\":\"0\"}','')"), script());
    }

    @Test
    public void otherVideoIsThereWhenAppLovinIsReady() throws Exception {
        AdSdkMo.setAdPlayOrder("3", "3");
        // AppLovin's rewarded ad was loaded during launch, so an order starting with "3" reports
        // true.
        assertTrue(AdSdkMo.getOtherVideoAdType());
        // Script asks from its own thread, and gets this order's answer.
        AdSdkMo.setAdPlayOrder("", "");
        // The check runs on a thread of its own, and get() waits for its answer under the empty
        // order.
        FutureTask<Boolean> check = new FutureTask<>(AdSdkMo::getOtherVideoAdType);
        new Thread(check).start();
        assertFalse(check.get());
    }

    @Test
    public void interstitialFollowsTheVideoOrder() {
        AdSdkMo.setAdPlayOrder("3", "3");
        AdSdkMo.playInterstitialAd();
        // Running the looper here lets the AppLovin interstitial play before the order changes.
        // Its line is tag "1", and the later empty order gives failure tag "2".
        idle();
        AdSdkMo.setAdPlayOrder("6", "3");
        AdSdkMo.playInterstitialAd();
        AdSdkMo.setAdPlayOrder("", "");
        AdSdkMo.playInterstitialAd();
        idle();
        assertEquals(Arrays.asList(
                "interstitialAdCallBack('{\"adTag\":\"1\",\"adType\":null,\"advertisingPlatform\":null}','')",
                "dohaGameInterstitialAdCb('{}','')",
                "interstitialAdCallBack('{\"adTag\":\"2\",\"adType\":null,\"advertisingPlatform\":null}','')"), script());
    }

    @Test
    public void bannerShowsHidesAndReportsClicks() {
        // The AppLovin banner is the first child of its container in the overlay layout.
        View banner = ((ViewGroup) activity.findViewById(R.id.AppLovin_banner)).getChildAt(0);
        AdSdkMo.setAdPlayOrder("3", "3");
        AdSdkMo.showBannerAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The stub's click listener calls onAdClicked, which is expected to reach the script as
        // clickAdCb.
        banner.performClick();
        AdSdkMo.hideBannerAd();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // Nothing is left to hide: the banner stays as it is.
        banner.setVisibility(View.VISIBLE);
        AdSdkMo.hideBannerAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The second argument orders the banner networks, so "5/3" is expected to answer through
        // dohaGameBannerAdCb.
        AdSdkMo.setAdPlayOrder("3", "5/3");
        AdSdkMo.showBannerAd();
        idle();
        assertEquals(Arrays.asList("clickAdCb('{}','')", "dohaGameBannerAdCb('{}','')"), script());
    }

    @Test
    public void secondRewardedGroupPlaysOnceLoaded() {
        // Group B loads through the stub's posted load, so it is ready only after idle().
        AppLovinMaxMo.init_B_Ads();
        idle();
        assertTrue(AppLovinMaxMo.isReadyRewardedAd_B());
        AppLovinMaxMo.playRewardedAd_B();
        idle();
        assertEquals(Arrays.asList(REWARDED), script());
    }
}
