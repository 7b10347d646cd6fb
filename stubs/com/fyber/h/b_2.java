// Stand-in for Fyber's offer wall request, under the names the app calls (the service is not
// rebuilt): once the SDK is started the callback gets the wall's intent, later; before, an error.
package com.fyber.h;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fyber.a_2;

public class b_2 {
    private final c callback;
    private boolean closeOnRedirect;

    private b_2(c callback) {
        this.callback = callback;
    }

    public static b_2 a(c callback) {
        return new b_2(callback);
    }

    public b_2 a(boolean closeOnRedirect) {
        this.closeOnRedirect = closeOnRedirect;
        return this;
    }

    public void a(Context context) {
        final a_2 sdk = a_2.started;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sdk == null) {
                    callback.a(new d("the SDK is not started"));
                    return;
                }
                callback.a(new Intent("com.fyber.OFFER_WALL").putExtra("appId", sdk.appId)
                        .putExtra("userId", sdk.userId).putExtra("closeOnRedirect", closeOnRedirect));
            }
        });
    }
}
