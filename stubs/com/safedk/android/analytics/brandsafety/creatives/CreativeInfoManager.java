// Stand-in for SafeDK's web view monitor, an ad-monitoring SDK that is not rebuilt: responses pass
// through unchanged.
package com.safedk.android.analytics.brandsafety.creatives;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public class CreativeInfoManager {
    public static void onResourceLoaded(String sdkPackage, WebView webView, String url) {
    }

    public static WebResourceResponse onWebViewResponseWithHeaders(String sdkPackage, WebView webView,
            WebResourceRequest request, WebResourceResponse response) {
        return response;
    }

    public static WebResourceResponse onWebViewResponse(String sdkPackage, String url, WebResourceResponse response) {
        return response;
    }
}
