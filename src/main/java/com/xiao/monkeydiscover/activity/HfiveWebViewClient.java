/*
 * WebView client for HfiveActivity: routes each link navigation through the activity's loadPage
 * and cancels the loading dialog when a load error is reported.
 */
package com.xiao.monkeydiscover.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HfiveWebViewClient extends WebViewClient {
    final HfiveActivity hfiveActivity;

    HfiveWebViewClient(HfiveActivity hfiveActivity) {
        this.hfiveActivity = hfiveActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Loads into the activity's webView field rather than the view argument, and returning
        // true tells WebView that the app handled the URL.
        hfiveActivity.loadPage(hfiveActivity.webView, url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        hfiveActivity.dialog.cancel();
    }
}
