/*
 * Application subclass that, at process start, installs multidex, hands the app to SafeDK's
 * DexBridge, and starts AppsFlyer tracking with a ConversionListener that only logs attribution
 * results. onCreate stores the instance in the static self field. Each static dot* method then
 * passes self to trackEvent with a fixed event name and an empty value map, so those methods rely
 * on onCreate having run first. Every dot* method logs its call and returns true once trackEvent
 * comes back, so callers learn nothing about delivery.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerMO extends Application {
    private static final String TAG = "AppsFlyerMO";
    /**
     * Key handed to AppsFlyerLib.init in onCreate together with the listener and the application
     * context.
     */
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    /**
     * Assigned in onCreate. The static dot* methods have no Context of their own and read this
     * field instead, so they depend on the Application having been created.
     */
    private static AppsFlyerMO self;

    /**
     * MultiDex.install runs here because it needs the base context supplied by
     * super.attachBaseContext. It also has to come before any code that loads classes from the
     * secondary dex files, which includes onCreate.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lorg/cocos2dx/javascript/AppsFlyerMO;->onCreate()V");
        // Called ahead of super.onCreate, so SafeDK's hook runs before the rest of application
        // startup.
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();

        Log.d(TAG, "///// initSdk");
        // Set before AppsFlyer is initialised, so any dot* call made after onCreate already has a
        // Context to pass.
        self = this;

        AppsFlyerConversionListener conversionListener = new ConversionListener(this);
        // init registers the key and the listener, and only then does startTracking begin tracking
        // with this Application. The two calls must stay in this order.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, this.getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(this);
    }

    /**
     * Every dot* method below follows the same pattern. It logs, builds an empty HashMap so the
     * event carries no values, and sends one fixed event name through AppsFlyer's singleton with
     * self as the Context. For example, dotGgk50 sends Scratch card_50.
     */
    public static boolean dotYhcl() {
        Log.d(TAG, "///// dotYhcl ");

        Map<String, Object> eventValues = new HashMap<String, Object>();

        AppsFlyerLib.getInstance().trackEvent(AppsFlyerMO.self, "D2_retention", eventValues);
        return true;
    }

    public static boolean dotKw10() {
        Log.d(TAG, "///// dotKw10 ");

        Map<String, Object> eventValues = new HashMap<String, Object>();

        AppsFlyerLib.getInstance().trackEvent(AppsFlyerMO.self, "ad_view_10times", eventValues);
        return true;
    }

    public static boolean dotKw15() {
        Log.d(TAG, "///// dotKw15 ");

        Map<String, Object> eventValues = new HashMap<String, Object>();

        AppsFlyerLib.getInstance().trackEvent(AppsFlyerMO.self, "ad_view_15times", eventValues);
        return true;
    }

    public static boolean dotGgk50() {
        Log.d(TAG, "///// dotGgk50 ");

        Map<String, Object> eventValues = new HashMap<String, Object>();

        AppsFlyerLib.getInstance().trackEvent(AppsFlyerMO.self, "Scratch card_50", eventValues);
        return true;
    }

    public static boolean dotGgk100() {
        Log.d(TAG, "///// dotGgk100 ");

        Map<String, Object> eventValues = new HashMap<String, Object>();

        AppsFlyerLib.getInstance().trackEvent(AppsFlyerMO.self, "Scratch card_100", eventValues);
        return true;
    }

    public static boolean dotUSD3() {
        Log.d(TAG, "///// dotUSD3 ");

        Map<String, Object> eventValues = new HashMap<String, Object>();

        AppsFlyerLib.getInstance().trackEvent(AppsFlyerMO.self, "obtain_3dollar", eventValues);
        return true;
    }

    public static boolean dotUSD5() {
        Log.d(TAG, "///// dotUSD5 ");

        Map<String, Object> eventValues = new HashMap<String, Object>();

        AppsFlyerLib.getInstance().trackEvent(AppsFlyerMO.self, "obtain_5dollar", eventValues);
        return true;
    }

    public static boolean dotUSD8() {
        Log.d(TAG, "///// dotUSD8 ");

        Map<String, Object> eventValues = new HashMap<String, Object>();

        AppsFlyerLib.getInstance().trackEvent(AppsFlyerMO.self, "obtain_8dollar", eventValues);
        return true;
    }

    /**
     * The log text and the event name keep the decimal point of 9.5, which the method name drops.
     */
    public static boolean dotUSD95() {
        Log.d(TAG, "///// dotUSD9.5 ");

        Map<String, Object> eventValues = new HashMap<String, Object>();

        AppsFlyerLib.getInstance().trackEvent(AppsFlyerMO.self, "obtain_9.5dollar", eventValues);
        return true;
    }

    public static boolean dotDj5() {
        Log.d(TAG, "///// dotDj5 ");

        Map<String, Object> eventValues = new HashMap<String, Object>();

        AppsFlyerLib.getInstance().trackEvent(AppsFlyerMO.self, "ad_Click_5times", eventValues);
        return true;
    }

    public static boolean dotDj10() {
        Log.d(TAG, "///// dotDj10 ");

        Map<String, Object> eventValues = new HashMap<String, Object>();

        AppsFlyerLib.getInstance().trackEvent(AppsFlyerMO.self, "ad_Click_10times", eventValues);
        return true;
    }

    public static boolean dotKwAD() {
        Log.d(TAG, "///// dotKwAD ");

        Map<String, Object> eventValues = new HashMap<String, Object>();

        AppsFlyerLib.getInstance().trackEvent(AppsFlyerMO.self, "ad_view", eventValues);
        return true;
    }

    /**
     * Each of the four callbacks only writes to Logcat under the AppsFlyerMO tag. The success
     * callbacks log one line per map entry, and the failure callbacks log the error message.
     */
    private static class ConversionListener implements AppsFlyerConversionListener {
        final AppsFlyerMO application;

        ConversionListener(AppsFlyerMO application) {
            this.application = application;
        }

        /**
         * Values are Objects, so each one is rendered by string concatenation, which gives "null"
         * for a null value. An empty map logs nothing.
         */
        public void onConversionDataSuccess(Map<String, Object> map) {
            for (String key : map.keySet()) {
                Log.d("AppsFlyerMO", "attribute: " + key + " = " + map.get(key));
            }
        }

        public void onConversionDataFail(String errorMessage) {
            Log.d("AppsFlyerMO", "error getting conversion data: " + errorMessage);
        }

        /**
         * Same per-entry logging as onConversionDataSuccess, but over a map with String values.
         */
        public void onAppOpenAttribution(Map<String, String> map) {
            for (String key : map.keySet()) {
                Log.d("AppsFlyerMO", "attribute: " + key + " = " + map.get(key));
            }
        }

        public void onAttributionFailure(String errorMessage) {
            Log.d("AppsFlyerMO", "error onAttributionFailure : " + errorMessage);
        }
    }
}
