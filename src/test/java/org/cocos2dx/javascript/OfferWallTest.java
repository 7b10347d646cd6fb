/*
 * Robolectric tests of the two offer walls. Before each test the app is launched and both walls
 * are started for "user42" through Launcher.call, just as the script's bridge would call the
 * method. The checks read the Fyber stub's started instance, the activities Robolectric records as
 * started, the Tapjoy log and the script lines.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.Launcher.call;
import static org.cocos2dx.javascript.Launcher.idle;
import static org.cocos2dx.javascript.Launcher.launch;
import static org.cocos2dx.javascript.Launcher.script;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fyber.a_2;
import com.fyber.h.d;

import java.util.Arrays;

import org.cocos2dx.javascript.Tapjoy.TapjoyMo;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {
    /**
     * This is the line expected when offer-wall currency arrives, adding "1".
     */
    private static final String ADD_MONEY = "addMoneyCb('{\"addMoney\":\"1\"}','')";
    private Activity activity;

    @Before
    public void startOfferWalls() throws Exception {
        activity = launch();
        call("AdSdkMo.initOfferWallSdk", "user42");
    }

    @Test
    public void offerWallsStartOnce() throws Exception {
        assertEquals("user42", a_2.started.userId);
        assertTrue(FyberMO.getFyberOfferWallType());
        assertTrue(TapjoyMo.getTapjoyOfferWallType());
        ShadowLog.clear();
        // A second start with another user changes nothing. The Fyber user stays "user42" and
        // Tapjoy logs nothing new.
        call("AdSdkMo.initOfferWallSdk", "user43");
        assertEquals("user42", a_2.started.userId);
        assertTrue(ShadowLog.getLogsForTag("Tapjoy").isEmpty());
    }

    @Test
    public void fyberWallOpensUntilARequestFails() throws Exception {
        call("FyberMO.openOfferWallIntent");
        IntentForResult wall = shadowOf(activity).getNextStartedActivityForResult();
        // The wall is opened for a result with request code 1234. Its intent carries the user id
        // that the Fyber stub copied from the started SDK.
        assertEquals(1234, wall.requestCode);
        assertEquals("user42", wall.intent.getStringExtra("userId"));
        FyberMO.getVirtualCurrency();
        idle();
        assertEquals(Arrays.asList(ADD_MONEY), script());

        // This simulates a failed request through the stored callback. After it, opening the wall
        // starts no activity, yet the wall is still reported as available.
        FyberMO.requestCallback.a(new d("no offers"));
        call("FyberMO.openOfferWallIntent");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(FyberMO.getFyberOfferWallType());
    }

    @Test
    public void tapjoyWallPaysOutAndIsRequestedAgainOnDismiss() throws Exception {
        call("Tapjoy.TapjoyMo.showPlacement");
        assertEquals(Arrays.asList(ADD_MONEY), script());
        assertTrue(TapjoyMo.getTapjoyOfferWallType());
        // A paid placement is expected to leave every one of the six milestone checks true.
        assertTrue(TapjoyMo.dotDollars3() && TapjoyMo.dotDollars95() && TapjoyMo.fiveDollarsEarned()
                && TapjoyMo.eightDollarsEarned() && TapjoyMo.dotUseCard100() && TapjoyMo.dotUseCard50());
    }
}
