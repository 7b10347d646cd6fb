/*
 * Connects the Tapjoy SDK with the caller's user ID, then loads the offer-wall placement and
 * reports each dismissal to the JavaScript layer. initTapjoyMo must run first, because only a
 * successful connect calls initPlacement, which creates the shared static placement and requests
 * its content. Each dismissal rebuilds the placement and sends an addMoneyCb message.
 */
package org.cocos2dx.javascript.Tapjoy;

import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;

public class TapjoyMo extends AppActivity {
    private static final String TAG = "TapjoyMo";

    /** Tapjoy **/
    private static TJPlacement placement;
    /**
     * Set at the start of a connect attempt and cleared only on failure, so later initTapjoyMo
     * calls return at once unless the last attempt failed and a retry is allowed.
     */
    private static boolean sdkType = false;
    private static String TapjoyUserId;
    public static void initTapjoyMo(String userId) {
        if (sdkType) {return;}
        sdkType = true;

        Hashtable<String, String> connectFlags = new Hashtable<>();
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");

        // Kept in a static field so the connect and placement code can set the same ID again after
        // connecting.
        TapjoyUserId = userId;
        Tapjoy.setUserID(TapjoyUserId);
        //初始化
        Tapjoy.connect(app, "YOUR_TAPJOY_SDK_KEY", connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                initPlacement();
                Tapjoy.setUserID(TapjoyUserId);
            }
            @Override
            public void onConnectFailure() {
                Log.e(TAG, "///// SDK 连接失败");
                sdkType = false;
            }
        });
    }

    private static void initPlacement() {
        Tapjoy.setActivity(app);
        Tapjoy.setUserID(TapjoyUserId);
        // Each call replaces the static placement with a new object, so readers of placement see
        // only the newest one.
        placement = Tapjoy.getPlacement("Offer_Wall", new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement tjPlacement) {	}
            @Override
            public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                Log.d(TAG,"///// 请求失败 " + tjPlacement + " " + tjError);
            }
            @Override
            public void onContentReady(TJPlacement tjPlacement) {}
            @Override
            public void onContentShow(TJPlacement tjPlacement) {}
            @Override
            public void onContentDismiss(TJPlacement tjPlacement) {
                Log.d(TAG,"///// 关闭广告牌 ");
                // Rebuilding here requests fresh content so the wall can be offered again after it
                // closes.
                initPlacement();
                // Always reports the fixed amount "1", sent to JavaScript as the JSON
                // {"addMoney":"1"}.
                addMoneyCb("1");
            }
            @Override
            public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {}
            @Override
            public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {}
            @Override
            public void onClick(TJPlacement tjPlacement) {}
        });
        // Without a connection the new placement is created, but no content is requested for it.
        if (Tapjoy.isConnected()) {
            Tapjoy.setUserID(TapjoyUserId);
            placement.requestContent();
        } else {
            Log.d(TAG, "Tapjoy SDK must finish connecting before requesting content.");
        }
    }

    //显示插屏广告牌
    private static boolean showPlacement() {
        // The ready check and the show both run on the GL thread, so the true result only means
        // the task was queued, not that content appeared.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if(placement != null){
                    if (placement.isContentReady()) {
                        placement.showContent();
                    }
                }
            }
        });
        return true;
    }

    /**
     * Returns false before initPlacement has run, because placement is still null then.
     */
    public static boolean getTapjoyOfferWallType() {
        if(placement != null){
            return placement.isContentReady();
        }else{
            return false;
        }
    }

    /**
     * These checks return true unconditionally and never consult the SDK.
     */
    public static boolean dotDollars3(){
        return true;
    }
    public static boolean dotDollars95(){
        return true;
    }
    public static boolean fiveDollarsEarned(){
        return true;
    }
    public static boolean eightDollarsEarned(){
        return true;
    }
    public static boolean dotUseCard100(){
        return true;
    }
    public static boolean dotUseCard50(){
        return true;
    }



    public static void addMoneyCb(String addMoney) {
        Log.d("TapjoyMo","/// interstitialAdCb ");
        Map<String,String> data = new HashMap<>();
        data.put("addMoney",addMoney);
        callJavascript("addMoneyCb",new JSONObject(data).toString(),"");
    }


    /**
     * Forward activity start and stop to Tapjoy for the shared app activity.
     */
    public static void TapjoyOnStart() { Tapjoy.onActivityStart(app); }
    public static void TapjoyOnStop() { Tapjoy.onActivityStop(app); }
}
