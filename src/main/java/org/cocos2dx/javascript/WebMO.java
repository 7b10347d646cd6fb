/*
 * Shows a WebView from the ADXML layout with close, back and forward buttons. All four views are
 * kept in static fields and touched only inside Runnables posted to the UI thread.
 * setBtnOnClickListener looks up the buttons and wires them. showWeb loads a start page through
 * SafeDK's Cocos2DNetworkBridge and installs a WebViewClient that reports page requests and loaded
 * resources to SafeDK's CreativeInfoManager. webViewType records whether the browser is on screen:
 * a followed link sets it to true and reveals the views, and the close button sets it to false and
 * hides them.
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.partials.Cocos2DNetworkBridge;
import com.ztteam.ZombieTreasure.R;

public class WebMO extends AppActivity{
    private static String TAG = "WebMO";

    public static WebView webView;
    public static Boolean webViewType = false;
    private static Button gobackBtn;

    private static Button goforwardBtn;
    private static Button closeBtn;
    /**
     * Has to have run before the first link is followed in showWeb, because
     * shouldOverrideUrlLoading makes the buttons visible through these static fields.
     */
    public static void setBtnOnClickListener(){
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeBtn = ADXML.findViewById(R.id.closeBtn);
                gobackBtn = ADXML.findViewById(R.id.gobackBtn);
                goforwardBtn = ADXML.findViewById(R.id.goforwardBtn);
                // Close hides the WebView and all three buttons together and clears webViewType.
                // The loaded page and its history stay in the WebView.
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.setVisibility(View.GONE);
                        closeBtn.setVisibility(View.GONE);
                        gobackBtn.setVisibility(View.GONE);
                        goforwardBtn.setVisibility(View.GONE);
                        webViewType = false;
                    }
                });
                gobackBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back and forward act on the static webView, which is only assigned once
                        // showWeb's Runnable has run.
                        webView.goBack();
                    }
                });
                goforwardBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.goForward();
                    }
                });
            }
        });
    }

    public static void showWeb() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView = ADXML.findViewById(R.id.wv_webview);

                // showWeb itself changes no visibility. The views are revealed only in
                // shouldOverrideUrlLoading, once a link is followed.
                Cocos2DNetworkBridge.webviewLoadUrl(webView, "http://www.baidu.com");

                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Loads the URL in the same view and returns true, so the navigation stays
                        // inside this WebView and is not handed to another app.
                        Cocos2DNetworkBridge.webviewLoadUrl(view, url);
                        webView.setVisibility(View.VISIBLE);
                        closeBtn.setVisibility(View.VISIBLE);
                        gobackBtn.setVisibility(View.VISIBLE);
                        goforwardBtn.setVisibility(View.VISIBLE);
                        webViewType = true;

                        return true;
                    }

                    @Override
                    public void onLoadResource(WebView view, String url) {
                        super.onLoadResource(view, url);
                        CreativeInfoManager.onResourceLoaded("org.coco2dx",view, url);
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                        // The default response from super is passed through CreativeInfoManager,
                        // and the WebView uses whatever it returns. The String-URL overload below
                        // does the same without request headers.
                        return CreativeInfoManager.onWebViewResponseWithHeaders("org.coco2dx",view,request, super.shouldInterceptRequest(view, request));
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                        return CreativeInfoManager.onWebViewResponse("org.coco2dx",url, super.shouldInterceptRequest(view, url));
                    }
                });
            }
        });
    }

}
