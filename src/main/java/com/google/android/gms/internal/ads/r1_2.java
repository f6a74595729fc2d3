package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

public class r1_2 extends WebView {
    private volatile w1_2 loadListener;

    public r1_2(Context context) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                w1_2 listener = loadListener;
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }

    public void J0(String function, JSONObject json) {
        evaluateJavascript(function + "(" + json + ");", null);
    }

    public void F0(w1_2 listener) {
        loadListener = listener;
    }
}
