/*
 * HTTP failure callback for MainActivity: cancels the activity's loading dialog, then shows a
 * toast asking the user to refresh.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.listener.HttpFailListener;
import com.xiao.monkeydiscover.jobs.ToastUtils;

class MainFailCallback implements HttpFailListener {
    final MainActivity mainActivity;

    MainFailCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void httpOnFail() {
        mainActivity.dialog.cancel();
        ToastUtils.showToast(mainActivity, "获取失败,请刷新");
    }
}
