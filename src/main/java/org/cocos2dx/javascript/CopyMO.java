/*
 * Puts the fixed plain-text string LUCKY GAI, labelled Label, on the system clipboard through the
 * ClipboardManager of the inherited app activity, then returns true.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;

public class CopyMO extends AppActivity {

    public static boolean copyFunc() {
        Log.d("TAG", "////// copyFunc");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", "LUCKY GAI");
        clipboard.setPrimaryClip(clip);

        return true;
    }
}
