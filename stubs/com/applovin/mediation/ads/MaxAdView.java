// Stand-in for AppLovin MAX's banner (the ad service is not rebuilt): a grey view that loads,
// reloads every 30 seconds while refreshing, and reports a click on it.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View implements MaxAd {
    private static final long REFRESH_MILLIS = 30000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            loadAd();
            handler.postDelayed(this, REFRESH_MILLIS);
        }
    };

    /**
     * The ad unit id is ignored here. The real banner loads that unit's ad from the network, while
     * this stub's loadAd always reports success.
     */
    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        setBackgroundColor(Color.DKGRAY);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(MaxAdView.this);
            }
        });
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(MaxAdView.this);
            }
        });
    }

    public void startAutoRefresh() {
        handler.removeCallbacks(refresh);
        handler.postDelayed(refresh, REFRESH_MILLIS);
    }

    public void stopAutoRefresh() {
        handler.removeCallbacks(refresh);
    }
}
