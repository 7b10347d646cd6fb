/*
 * Links the Fyber offer wall to the game. initSdk runs once, guarded by sdkType, and hands
 * requestCallback to a request chain. That callback stores the offered Intent in the static
 * offerWallIntent, or clears it on error. getFyberOfferWallType reports whether an intent has
 * arrived, and openOfferWallIntent launches it for a result with request code 1234.
 * getVirtualCurrency and addMoneyCb pass an amount to the JavaScript side as a JSON string.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.util.Log;

import com.fyber.h.b_2;
import com.fyber.h.c;
import com.fyber.h.d;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FyberMO extends AppActivity {
    private static String TAG = "FyberMO";
    /**
     * Written only by requestCallback, which sets it when an Intent arrives and nulls it on error.
     * Read by openOfferWallIntent and getFyberOfferWallType.
     */
    static Intent offerWallIntent;
    protected static final int OFFER_WALL_REQUEST_CODE = 1234;
    private static boolean sdkType = false;
    /**
     * Latches: once set to true it stays true, even if a later error clears offerWallIntent.
     */
    private static boolean offerWallType = false;

    static c requestCallback = new c() {
        @Override
        public void a(Intent intent) {
            offerWallIntent = intent;
            Log.d(TAG, "Offers are available");
        }

        @Override
        public void a(d requestError) {
            offerWallIntent = null;
            Log.d(TAG, "Something went wrong with the request: " + requestError.a());
        }
    };

    public static void initSdk(String accessToken) {
        Log.d(TAG, "///// initSdk " + accessToken);

        // Second and later calls return here, so only the access token from the first completed
        // call is used.
        if(sdkType) {
            return;
        }

                com.fyber.a_2
                        .a("YOUR_FYBER_APP_ID", app)
                        .a(accessToken)
                        .b("YOUR_FYBER_SECURITY_TOKEN")
                        .b();
                b_2
                    .a(requestCallback)
                    .a(false)
                    .a(app);


        // Set only after both chains finish. If either one throws, sdkType stays false and a later
        // call runs the setup again.
        sdkType = true;
    }

    private static boolean openOfferWallIntent() {
        // Posted to the GL thread rather than the UI thread. The null check runs when the Runnable
        // executes, so it sees the intent as it stands at that moment. The method returns true
        // whether or not an intent was there.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (offerWallIntent != null) {
                    startActivityForResultChecked(app, offerWallIntent, OFFER_WALL_REQUEST_CODE);
                }
            }
        });

        return true;
    }

    // Reports the intent to SafeDK brand safety before starting it; a null intent is ignored.
    private static void startActivityForResultChecked(AppActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lorg/cocos2dx/javascript/AppActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "org.coco2dx");
        activity.startActivityForResult(intent, requestCode);
    }

    public static boolean getFyberOfferWallType() {
        if (offerWallIntent != null) {
            offerWallType = true;
        }

        return offerWallType;
    }

    public static void getVirtualCurrency() {
            // Always credits the fixed amount "1".
            addMoneyCb("1");
    }

    //大厅加钱回调
    public static void addMoneyCb(String addMoney) {
        Log.d(TAG, "/// interstitialAdCb ");
        Map<String,String> map = new HashMap<String, String>();
        map.put("addMoney",addMoney);
        // The amount travels as a JSON object: an addMoney of "1" becomes {"addMoney":"1"}. It is
        // passed to callJavascript with an empty third argument.
        callJavascript("addMoneyCb",new JSONObject(map).toString(),"");
    }
}
