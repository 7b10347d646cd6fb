// Stand-in for AppsFlyer's tracker (the attribution service is not rebuilt): this install is
// reported as organic, and events are logged as they would be sent.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String devKey;
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        return this;
    }

    public void startTracking(Application application) {
        Log.d(TAG, "tracking " + application.getPackageName() + " with key " + devKey);
        final Map<String, Object> conversionData = new HashMap<>();
        // Every install is reported as organic here, whatever the real attribution would be.
        conversionData.put("af_status", "Organic");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConversionDataSuccess(conversionData);
            }
        });
    }

    /**
     * Events are only logged here; the real tracker sends them to AppsFlyer's service.
     */
    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.d(TAG, "event " + eventName + " " + eventValues + " from " + context.getPackageName());
    }
}
