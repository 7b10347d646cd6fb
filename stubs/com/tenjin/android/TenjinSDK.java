// Stand-in for Tenjin's attribution SDK (the service is not rebuilt): logs what it would send.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance per API key, kept in a static map; connect and events are only logged.
 */
public class TenjinSDK {
    private static final String TAG = "TenjinSDK";
    private static final Map<String, TenjinSDK> instances = new HashMap<>();
    private final String apiKey;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        if (!instances.containsKey(apiKey)) {
            instances.put(apiKey, new TenjinSDK(apiKey));
        }
        return instances.get(apiKey);
    }

    public void connect() {
        Log.d(TAG, "connect " + apiKey);
    }

    public void eventWithName(String name) {
        Log.d(TAG, "event " + name);
    }
}
