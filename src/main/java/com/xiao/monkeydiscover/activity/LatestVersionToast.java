/*
 * Runnable for ServiceActivity that cancels its loading dialog and then shows a toast saying the
 * app is already the latest version.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.jobs.ToastUtils;

class LatestVersionToast implements Runnable {
    final ServiceActivity serviceActivity;

    LatestVersionToast(ServiceActivity serviceActivity) {
        this.serviceActivity = serviceActivity;
    }

    @Override
    public void run() {
        serviceActivity.loadingDialog.cancel();
        ToastUtils.showToast(serviceActivity, "已经是最新版本");
    }
}
