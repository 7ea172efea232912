/*
 * Handler for SplashActivity that branches on msg.what: 0 calls goToMain, and any other value
 * plays soundId once through soundPool, at full volume on both channels, priority 0, no loop and
 * normal rate.
 */
package com.xiao.monkeydiscover.activity;

import android.os.Handler;
import android.os.Message;

import com.xiao.monkeydiscover.jobs.LogUtil;

class SplashHandler extends Handler {
    final SplashActivity splashActivity;

    SplashHandler(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            LogUtil.i("jian", "handle 0");
            splashActivity.goToMain();
        } else {
            LogUtil.i("jian", "handle play 1");
            splashActivity.soundPool.play(splashActivity.soundId, 1, 1, 0, 0, 1);
        }
    }
}
