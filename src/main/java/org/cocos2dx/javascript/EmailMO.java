/*
 * Opens a chooser for sending a prefilled plain-text email to a single address. The intent is
 * built and launched inside a Runnable posted to the UI thread through app.runOnUiThread. The
 * launch goes through startActivityChecked, which logs, reports the intent to SafeDK's
 * BrandSafetyUtils and then starts it.
 */
package org.cocos2dx.javascript;

import android.content.Intent;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public class EmailMO extends AppActivity {
    private static boolean sendSimpleEmail(final String address) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] email = {address};
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, email);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Lucky Zombie");
                intent.putExtra(Intent.EXTRA_TEXT, "My problem/ suggestion is");
                startActivityChecked(app, Intent.createChooser(intent, "Mail"));
            }
        });

        // Returns true as soon as the Runnable is posted, before the chooser opens, so the result
        // says nothing about whether the launch succeeded.
        return true;
    }

    // Reports the intent to SafeDK brand safety before starting it; a null intent is ignored.
    private static void startActivityChecked(AppActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lorg/cocos2dx/javascript/AppActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "org.coco2dx");
        activity.startActivity(intent);
    }
}
