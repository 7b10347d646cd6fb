// Stand-in for SafeDK's network bridge, an ad-monitoring SDK that is not rebuilt: it loads the url.
package com.safedk.android.internal.partials;

import android.webkit.WebView;

public class Cocos2DNetworkBridge {
    public static void webviewLoadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }
}
