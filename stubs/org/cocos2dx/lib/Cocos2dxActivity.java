// Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here: the engine's thread is
// the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    /** Queues the runnable on the engine's thread. */
    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
