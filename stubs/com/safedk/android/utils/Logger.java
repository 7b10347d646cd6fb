// Stand-in for SafeDK's logger, an ad-monitoring SDK that is not rebuilt.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
