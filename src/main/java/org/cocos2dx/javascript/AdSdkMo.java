/*
 * Picks which ad network serves each rewarded video, interstitial and banner request from the game
 * script by walking a slash-separated priority list set by setAdPlayOrder and stopping at the
 * first id that can take the request. Order id "3" hands off to AppLovinMaxMo when its ad is
 * ready, while "6" (or "5" for banners) calls a dohaGame callback instead of playing anything
 * natively. The play, show and hide calls are posted to the UI thread and return true at once, and
 * the outcome reaches the script later through videoAdCb, interstitialAdCb or the dohaGame
 * callbacks. Each callback serializes a string map to JSON for callJavascript. initAdSdk attaches
 * the layout that holds the banner and then starts the AppLovin SDK; until that SDK reports ready,
 * the readiness checks return false and requests fall through to the next id.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ztteam.ZombieTreasure.R;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.Tapjoy.TapjoyMo;
import org.json.JSONObject;

public class AdSdkMo extends AppActivity {
    /**
     * Priority lists of network ids, tried from index 0. The default {"3"} means only AppLovin is
     * tried until setAdPlayOrder replaces them.
     */
    private static String[] videoAdOrderArr = {"3"};
    private static String[] bannerAdOrderArr = {"3"};

    /**
     * Remembers which network's banner is on screen so hideBannerAd knows what to hide. It is set
     * to "AppLovin" only when an AppLovin banner is shown, and cleared to null on hide.
     */
    private static String showBannerAdTag;//区分AppLovin、DohaGame
    /**
     * Results of the last getOtherVideoAdType scan. They are fields because the anonymous Runnable
     * there cannot assign the method's local variables.
     */
    private static boolean appLovinVideoAdType, duohaVideoAdLoaded;

    public static void initAdSdk(){
        // ADXML and app are statics inherited from AppActivity. AppLovinMaxMo.initBannerAd later
        // looks up its banner container inside this inflated view, which is why the view is
        // attached before initSDK starts.
        ADXML = LayoutInflater.from(app).inflate(R.layout.activity_main, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // addContentView layers the ad layout over the existing content rather than replacing the
        // game view.
        app.addContentView(ADXML, params);

        new AppLovinMaxMo().initSDK();//初始化AppLovin广告Mobile Ads
    }


    /**
     * 设置广告播放顺序，主要是针对视频、横幅广告
     */
    public static boolean setAdPlayOrder(String videoAdOrderStr, String bannerAdOrderStr) {
        Log.d("TAG","////// videoAdOrderStr " + videoAdOrderStr);
        Log.d("TAG","////// bannerAdOrderStr " + bannerAdOrderStr);
        // split("/") turns, for example, "6/3" into ["6","3"], so id 6 is tried before 3. An empty
        // string gives [""], which matches no case, and "/" gives an empty array.
        videoAdOrderArr = videoAdOrderStr.split("/");
        bannerAdOrderArr = bannerAdOrderStr.split("/");
        return true;
    }

    /**
     * 播放视频广告
     * voidAdRewardTag --> 1:视频播放完成（获取奖励）、2:播放失败、3:播放失败（继续请求插页式广告）
     */
    public static boolean playVideoAd(String adTag) {
        // Readiness is checked and the ad shown on the UI thread, so the boolean returned only
        // confirms the request was queued, not that an ad played.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Read once before the loop, so every "3" entry sees the same readiness.
                boolean appLovinVideoAdLoaded = AppLovinMaxMo.isReadyRewardedAd();//appLovin视频广告是否可用;

                boolean playAppLovinAd = false;//防止不同平台的同时播放故此标识
                boolean playDohaGameAd = false;//防止不同平台的同时播放故此标识

                // Example: order ["3","6"] with AppLovin not ready. At i=0 nothing is taken; at
                // i=1 playDohaGameAd is set and dohaGameVideoAdCb fires. With order ["3"] and
                // nothing ready, i=0 is also the last index, so a failure callback fires.
                for (int i = 0; i < videoAdOrderArr.length; i++) {
                    String orderId = videoAdOrderArr[i];
                    switch (orderId) {
                        case "3":
                            Log.d("TAG","////// AppLovin videoAd " + appLovinVideoAdLoaded);
                            if (appLovinVideoAdLoaded) {
                                AppLovinMaxMo.playRewardedAd();
                                playAppLovinAd = true;
                            }
                            break;
                        case "6":
                            playDohaGameAd = true;
                            break;
                    }

                    if (playAppLovinAd) {
                        break;
                    }
                    if (playDohaGameAd){
                        dohaGameVideoAdCb();
                        break;
                    }
                    // Only reached when no entry took the request, because both success paths
                    // break first. An empty order array never enters the loop, so then no callback
                    // fires at all.
                    if (i == videoAdOrderArr.length - 1) {
                        // These three tags report status "3" so the script can continue to an
                        // interstitial. Every other tag reports "2". adType and
                        // advertisingPlatform are sent as "0".
                        if (adTag.equals("dailyGift") || adTag.equals("freeTicket") || adTag.equals("turnLuckPanel")) {
                            Log.d("TAG","////// AdSdkMo 目前没有可用的奖励视频广告(继续请求插页式广告)");
                            videoAdCb("3", "0", "0");
                        } else {
                            Log.d("TAG","////// AdSdkMo 目前没有可用的奖励视频广告 ");
                            videoAdCb("2", "0", "0");
                        }
                    }
                }
            }
        });
        return true;
    }

    /**
     * 获取场景广告是否可用，有则场景显示没有则不显示
     */
    public static boolean getOtherVideoAdType() {
        // Runs on the caller's thread, script's own included, so the value returned is this check's.
        new Runnable() {
            @Override
            public void run() {
                // Both flags are reset on every call so a previous scan's true cannot leak into
                // this result.
                appLovinVideoAdType = false;
                duohaVideoAdLoaded = false;
                // Checks ids 1 to 6 against the order list, but only 3 and 6 change a flag. The
                // result is true when the list contains 6, or contains 3 while AppLovin's rewarded
                // ad is ready. Example: ["3"] before the SDK initializes gives false.
                for (int type = 1; type <= 6; type++) {
                    String str = "" + type;
                    for (String isType : videoAdOrderArr) {
                        if (str.equals(isType)) {
                            switch (str) {
                                case "3"://3、AppLovin
                                    appLovinVideoAdType = AppLovinMaxMo.isReadyRewardedAd();
                                    break;
                                case "6":
                                    duohaVideoAdLoaded = true;
                                    break;
                            }
                        }
                    }
                }
            }
        }.run();
        return appLovinVideoAdType || duohaVideoAdLoaded;
    }

    /**
     * 播放插页广告
     */
    public static boolean playInterstitialAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean appLovinAdLoaded = AppLovinMaxMo.isReadyInterstitialAd();//appLovin插屏广告是否可用;

                boolean playAppLovinAd = false;//防止不同平台的同时播放故此标识
                boolean playDohaGameAd = false;//防止不同平台的同时播放故此标识
                Log.d("videoAdOrderArr","////// videoAdOrderArr " + videoAdOrderArr.toString());

                // Walks videoAdOrderArr, the same list as rewarded video, not bannerAdOrderArr. Id
                // 3 shows an AppLovin interstitial and id 6 calls dohaGameInterstitialAdCb.
                for (int i = 0; i < videoAdOrderArr.length; i++) {
                    String orderId = videoAdOrderArr[i];
                    Log.d("orderId","////// orderId " + orderId);
                    switch (orderId) {
                        case "3"://3、AppLovin
                            Log.d("TAG","////// Display Applovin InterstitialAd " + appLovinAdLoaded);
                            if (appLovinAdLoaded) {
                                AppLovinMaxMo.playInterstitialAd();
                                playAppLovinAd = true;
                            }
                            break;
                        case "6":
                            playDohaGameAd = true;
                            break;
                    }
                    if (playAppLovinAd) {
                        break;
                    }
                    if (playDohaGameAd){
                        dohaGameInterstitialAdCb();
                        break;
                    }
                    Log.d("videoAdOrderArr","////// videoAdOrderArr " + videoAdOrderArr);
                    // With no network taken, reports status "2" with null adType and
                    // advertisingPlatform.
                    if (i == videoAdOrderArr.length - 1) {
                        Log.d("TAG","////// 插屏广告暂不可用 ");
                        interstitialAdCb("2", null, null);
                    }
                }
            }
        });
        return true;
    }

    /**
     * 显示Banner广告
     */
    public static boolean showBannerAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Availability here is the flag AppLovinMaxMo sets after the first successful
                // banner load, not a per-call readiness check. Nothing in AppLovinMaxMo resets it
                // to false.
                boolean appLovinBannerAdLoaded = AppLovinMaxMo.firstLoadBannerAdTag;//appLovin Banner广告是否可用;

                boolean playAppLovinAd = false;//防止不同平台的同时播放故此标识
                boolean playDohaGameAd = false;//防止不同平台的同时播放故此标识

                // Unlike the video paths, no failure callback fires when no network takes the
                // banner, so the script gets no reply. Id "5", not "6", routes to
                // dohaGameBannerAdCb here.
                for (int i = 0; i < bannerAdOrderArr.length; i++) {
                    String orderId = bannerAdOrderArr[i];
                    switch (orderId) {
                        case "3":
                            if (appLovinBannerAdLoaded) {
                                Log.d("TAG","////// show Banner AppLovin ");
                                // Recorded before showing so hideBannerAd can later dispatch to
                                // AppLovin.
                                showBannerAdTag = "AppLovin";
                                AppLovinMaxMo.showBannerAd();
                                playAppLovinAd = true;
                            }
                            break;
                        case "5":
                            Log.d("TAG","////// show Banner DohaGame ");
                            playDohaGameAd = true;
                            break;
                    }
                    if (playAppLovinAd) {
                        break;
                    }
                    if (playDohaGameAd) {
                        dohaGameBannerAdCb();
                        break;
                    }
                }
            }
        });
        return true;
    }

    /**
     * 隐藏Banner广告
     */
    public static boolean hideBannerAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null means no AppLovin banner was shown, so hiding with nothing shown does
                // nothing. The dohaGame banner path never sets this tag.
                if (showBannerAdTag != null) {
                    Log.d("TAG","////// hide Banner " + showBannerAdTag);
                    switch (showBannerAdTag) {
                        case "AppLovin":
                            // Cleared first so a repeated hide is a no-op.
                            showBannerAdTag = null;
                            AppLovinMaxMo.hideBannerAd();
                            break;
                    }
                }
            }
        });
        return true;
    }

    /**
     * Passes the same user id to both offer-wall wrappers and returns true whatever they do.
     */
    private static boolean initOfferWallSdk(String userId) {
        FyberMO.initSdk(userId);
        TapjoyMo.initTapjoyMo(userId);
        return true;
    }


    /**
     * 激励视频广告回调
     */
    public static void videoAdCb(String adTag, String adType, String advertisingPlatform) {
        Log.d("TAG","/// videoAdCb ");
        // The keys are sent exactly as spelled, voidAdRewardTag included, so renaming one changes
        // the payload the script receives through videoAdCallBack.
        Map<String, String> map = new HashMap<>();
        map.put("voidAdRewardTag", adTag);
        map.put("adType", adType);
        map.put("advertisingPlatform", advertisingPlatform);
        callJavascript("videoAdCallBack", new JSONObject(map).toString(), "");
    }

    /**
     * 插页广告回调
     */
    public static void interstitialAdCb(String adTag, String adType, String advertisingPlatform) {
        Log.d("TAG","/// interstitialAdCb ");
        // Same shape as videoAdCb, but the status key is adTag and the target is
        // interstitialAdCallBack. AppLovinMaxMo sends "1" when an interstitial closes and "2" when
        // display fails.
        Map<String, String> map = new HashMap<>();
        map.put("adTag", adTag);
        map.put("adType", adType);
        map.put("advertisingPlatform", advertisingPlatform);
        callJavascript("interstitialAdCallBack", new JSONObject(map).toString(), "");
    }

    /**
     * Banner广告回调
     */
    public static void bannerAdCb(String adTag, String adType){

    }

    /**
     * Doha Game fullscreen视频广告回调
     *
     */
    public static void dohaGameVideoAdCb(){
        Log.d("TAG","////// AdSdkMo DohaGame-fullscreen ");
        // The payload is an empty object "{}", so the event name alone tells the script that this
        // entry won the priority order.
        Map<String, String> map = new HashMap<>();
        callJavascript("dohaGameVideoAdCb", new JSONObject(map).toString(), "");
    }

    /**
     * Doha Game Interstitia视频广告回调
     *
     */
    public static void dohaGameInterstitialAdCb(){
        Log.d("TAG","////// AdSdkMo DohaGame-InterstitialAd ");
        Map<String, String> map = new HashMap<>();
        callJavascript("dohaGameInterstitialAdCb", new JSONObject(map).toString(), "");
    }

    /**
     * Doha Game Banner广告回调
     *
     */
    public static void dohaGameBannerAdCb(){
        Log.d("TAG","////// AdSdkMo DohaGame-banner ");
        Map<String, String> map = new HashMap<>();
        callJavascript("dohaGameBannerAdCb", new JSONObject(map).toString(), "");
    }


    /**
     * 点击广告回调
     */
    public static void clickAdCb() {
        // Fired from the click listeners of the main rewarded ad, the B-group rewarded ad and the
        // banner in AppLovinMaxMo, always with an empty payload.
        Log.d("TAG","/// AdSdkMo clickAdCb ");
        Map<String, String> map = new HashMap<>();
        callJavascript("clickAdCb", new JSONObject(map).toString(), "");
    }


}
