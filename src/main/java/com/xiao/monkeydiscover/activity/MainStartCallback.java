/*
 * HTTP start callback for MainActivity: passes the activity's dialog field to AppUtils.startDialog
 * so that it shows while the request runs.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.listener.HttpStartListener;
import com.xiao.monkeydiscover.jobs.AppUtils;

class MainStartCallback implements HttpStartListener {
    final MainActivity mainActivity;

    MainStartCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void httpOnStart() {
        AppUtils.startDialog(mainActivity, mainActivity.dialog);
    }
}
