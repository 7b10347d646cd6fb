// Stand-in for Fyber's SDK start, under the names the app calls (the offer wall service is not
// rebuilt): a(appId, activity).a(userId).b(securityToken).b() starts it.
package com.fyber;

import android.app.Activity;
import android.util.Log;

public class a_2 {
    /** The started SDK, null before b(). */
    public static a_2 started;
    public final String appId;
    public String userId;

    private a_2(String appId) {
        this.appId = appId;
    }

    public static a_2 a(String appId, Activity activity) {
        return new a_2(appId);
    }

    public a_2 a(String userId) {
        this.userId = userId;
        return this;
    }

    public a_2 b(String securityToken) {
        return this;
    }

    public void b() {
        Log.d("Fyber", "started " + appId + " for user " + userId);
        started = this;
    }
}
