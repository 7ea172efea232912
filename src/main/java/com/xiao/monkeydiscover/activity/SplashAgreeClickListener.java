/*
 * Click listener for the splash screen: writes true under PrefKeys.firstEnterKey before calling
 * goToMain, so the preference is stored before the activity moves on.
 */
package com.xiao.monkeydiscover.activity;

import android.view.View;

import com.xiao.monkeydiscover.config.PrefKeys;
import com.xiao.monkeydiscover.jobs.PrefsUtil;

class SplashAgreeClickListener implements View.OnClickListener {
    final SplashActivity splashActivity;

    SplashAgreeClickListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onClick(View v) {
        PrefsUtil.putBoolean(splashActivity, PrefKeys.firstEnterKey, true);
        splashActivity.goToMain();
    }
}
