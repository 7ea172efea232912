/*
 * HTTP failure callback for ServiceActivity: cancels its loadingDialog, the same one its success
 * callbacks close, then shows a toast asking the user to refresh.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.listener.HttpFailListener;
import com.xiao.monkeydiscover.jobs.ToastUtils;

class ServiceFailCallback implements HttpFailListener {
    final ServiceActivity serviceActivity;

    ServiceFailCallback(ServiceActivity serviceActivity) {
        this.serviceActivity = serviceActivity;
    }

    @Override
    public void httpOnFail() {
        serviceActivity.loadingDialog.cancel();
        ToastUtils.showToast(serviceActivity, "获取失败,请刷新");
    }
}
