package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.View;

import org.cocos2dx.javascript.FCM.MyFirebaseMessagingService;
import org.cocos2dx.javascript.Tapjoy.TapjoyMo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity. The static members are shared by the script bridge classes that extend it.
 */
public class AppActivity extends Cocos2dxActivity {
    protected static AppActivity app;
    /** The overlay inflated from activity_main, over the game. */
    protected static View ADXML;
    public static String pushClientid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        app = this;
        super.onCreate(savedInstanceState);
        AdSdkMo.initAdSdk();
        new MyFirebaseMessagingService().getFirebaseInstanceId();
    }

    @Override
    protected void onStart() {
        super.onStart();
        TapjoyMo.TapjoyOnStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        TapjoyMo.TapjoyOnStop();
    }

    /**
     * Calls the script function funName with the two strings as its arguments, on the engine's
     * thread.
     */
    public static void callJavascript(String funName, String param, String extra) {
        final String script = funName + "('" + param + "','" + extra + "')";
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
