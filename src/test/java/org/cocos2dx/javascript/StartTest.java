/*
 * A single Robolectric test that walks the app's start step by step: create, start and resume,
 * then stop. It checks what holds before the stub SDKs' posted callbacks run, and what holds after
 * idle() lets them answer. It also checks Tapjoy's connect with the network off and then restored.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.Launcher.call;
import static org.cocos2dx.javascript.Launcher.idle;
import static org.cocos2dx.javascript.Launcher.launcher;
import static org.cocos2dx.javascript.Launcher.logged;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ztteam.ZombieTreasure.R;

import java.lang.reflect.Method;

import org.cocos2dx.javascript.Tapjoy.TapjoyMo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** One test only: it needs the process as it is at start, before any SDK has answered. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsAndTheSdksAnswerLater() throws Exception {
        // Only create runs here, so the readiness check below sees the state before any posted SDK
        // answer.
        ActivityController<?> controller = launcher().create();
        assertFalse(AppLovinMaxMo.isReadyRewardedAd());
        controller.start().resume().visible();
        assertTrue(controller.get() instanceof tenjinMO);
        assertNotNull(controller.get().findViewById(R.id.AppLovin_banner));
        // The placeholder key is logged when Tenjin connects during start.
        assertTrue(logged("TenjinSDK", "connect YOUR_TENJIN_API_KEY"));
        assertTrue(logged("Tapjoy", "activity start "));
        // Before initOfferWallSdk, Tapjoy is not connected: a placement gets no content.
        Method initPlacement = TapjoyMo.class.getDeclaredMethod("initPlacement");
        initPlacement.setAccessible(true);
        initPlacement.invoke(null);

        // Running the looper delivers the posted AppsFlyer conversion data, AppLovin's
        // initialisation, the ad loads and the push token.
        idle();
        // "Organic" is the fixed conversion status the AppsFlyer stub reports.
        assertTrue(logged("AppsFlyerMO", "attribute: af_status = Organic"));
        assertTrue(AppLovinMaxMo.isReadyRewardedAd());
        assertTrue(AppLovinMaxMo.isReadyInterstitialAd());
        assertTrue(AppLovinMaxMo.firstLoadBannerAdTag);
        assertNotNull(AppActivity.pushClientid);
        // The wall is still unavailable because initOfferWallSdk has not been called yet.
        assertFalse(TapjoyMo.getTapjoyOfferWallType());

        // With no network at start, Tapjoy's first connect fails; the next initOfferWallSdk connects.
        ConnectivityManager connectivity = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline attempt.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        call("AdSdkMo.initOfferWallSdk", "user42");
        assertFalse(TapjoyMo.getTapjoyOfferWallType());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        call("AdSdkMo.initOfferWallSdk", "user42");
        assertTrue(TapjoyMo.getTapjoyOfferWallType());

        // Stopping the activity runs onStop, which calls TapjoyOnStop and so logs "activity stop".
        controller.pause().stop();
        assertTrue(logged("Tapjoy", "activity stop "));
    }
}
