// Stand-in for Tapjoy's placement (the service is not rebuilt): content is there once requested
// over a connection, and showing it opens the wall, which the user then closes.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(TJPlacementListener listener) {
        this.listener = listener;
    }

    public void requestContent() {
        final boolean connected = Tapjoy.isConnected();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!connected) {
                    listener.onRequestFailure(TJPlacement.this, new TJError(0, "not connected"));
                    return;
                }
                listener.onRequestSuccess(TJPlacement.this);
                contentReady = true;
                listener.onContentReady(TJPlacement.this);
            }
        });
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        contentReady = false;
        listener.onContentShow(this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onContentDismiss(TJPlacement.this);
            }
        });
    }
}
