/*
 * A WebView that tells an optional PageLoadListener when a page finishes loading, and that runs
 * JavaScript function calls with a JSON argument. The listener sits in a volatile field, so it can
 * be set from any thread and the next onPageFinished sees it.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

public class AdWebView extends WebView {
    private volatile PageLoadListener loadListener;

    public AdWebView(Context context) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The field is read once into a local, so a clear between the null check and the
                // call cannot produce a null call.
                PageLoadListener listener = loadListener;
                if (listener != null) {
                    listener.onPageLoaded();
                }
            }
        });
    }

    public void callJavaScript(String function, JSONObject json) {
        // Builds the call text, so function f with {"a":1} becomes f({"a":1}); and passes no
        // callback, which discards the result.
        evaluateJavascript(function + "(" + json + ");", null);
    }

    public void setPageLoadListener(PageLoadListener listener) {
        loadListener = listener;
    }
}
