/*
 * Chrome client for HfiveActivity: closes the loading dialog only when progress reaches exactly
 * 100, leaves it showing at lower values, and still forwards every update to the superclass.
 */
package com.xiao.monkeydiscover.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HfiveWebChromeClient extends WebChromeClient {
    final HfiveActivity hfiveActivity;

    HfiveWebChromeClient(HfiveActivity hfiveActivity) {
        this.hfiveActivity = hfiveActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            hfiveActivity.dialog.cancel();
        }
        super.onProgressChanged(view, newProgress);
    }
}
