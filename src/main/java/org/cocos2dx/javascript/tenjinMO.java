/*
 * Connects to Tenjin with the fixed API key each time this activity resumes. The static dotYhcl
 * sends a Tenjin event of the same name, using the instance obtained for the inherited app.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.tenjin.android.TenjinSDK;

public class tenjinMO extends AppActivity {
    private static final String TAG = "tenjinMO";
    private static final String apiKey = "YOUR_TENJIN_API_KEY";

    @Override
    public void onResume() {
        super.onResume();

        TenjinSDK instance = TenjinSDK.getInstance(app, apiKey);
        instance.connect();
    }

    public static boolean dotYhcl() {
        Log.d(TAG, "///// dotYhcl ");

        TenjinSDK instance = TenjinSDK.getInstance(app, apiKey);
        instance.eventWithName("dotYhcl");
        return true;
    }
}
