package org.cocos2dx.javascript;

import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/**
 * Only logs attribution data and failures to logcat; no result is stored or passed on.
 */
class AppsFlyerMO$1 implements AppsFlyerConversionListener {
    final AppsFlyerMO application;

    AppsFlyerMO$1(AppsFlyerMO application) {
        this.application = application;
    }

    public void onConversionDataSuccess(Map<String, Object> map) {
        // One log line per key; an empty map logs nothing.
        for (String key : map.keySet()) {
            Log.d("AppsFlyerMO", "attribute: " + key + " = " + map.get(key));
        }
    }

    public void onConversionDataFail(String s) {
        Log.d("AppsFlyerMO", "error getting conversion data: " + s);
    }

    public void onAppOpenAttribution(Map<String, String> map) {
        for (String key : map.keySet()) {
            Log.d("AppsFlyerMO", "attribute: " + key + " = " + ((String) map.get(key)));
        }
    }

    public void onAttributionFailure(String s) {
        Log.d("AppsFlyerMO", "error onAttributionFailure : " + s);
    }
}
