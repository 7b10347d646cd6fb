// Stand-in for Tapjoy's offer wall SDK (the service is not rebuilt): the connection comes up
// later, on the main looper, if the device is online then.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Hashtable;

/**
 * Connection state is one static flag; connect's posted check sets it on the main looper,
 * placements read it when requesting content, and other calls only log or keep the user id.
 */
public class Tapjoy {
    private static final String TAG = "Tapjoy";
    private static boolean connected;
    private static String userId;

    public static void connect(final Context context, String sdkKey, Hashtable<String, ?> flags, final TJConnectListener listener) {
        Log.d(TAG, "connect " + sdkKey + " " + flags);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The network is checked when the post runs, so isConnected stays false until
                // then.
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                connected = network != null && network.isConnected();
                if (connected) {
                    listener.onConnectSuccess();
                } else {
                    listener.onConnectFailure();
                }
            }
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setUserID(String id) {
        userId = id;
    }

    public static void setActivity(Activity activity) {
        Log.d(TAG, "activity " + activity);
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        Log.d(TAG, "placement " + name + " for user " + userId);
        return new TJPlacement(listener);
    }

    public static void onActivityStart(Activity activity) {
        Log.d(TAG, "activity start " + activity);
    }

    public static void onActivityStop(Activity activity) {
        Log.d(TAG, "activity stop " + activity);
    }
}
