/*
 * Request-start hook that passes ServiceActivity and the activity's own loadingDialog field to
 * AppUtils.startDialog, so every request start uses that one dialog.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.jobs.AppUtils;
import com.xiao.monkeydiscover.listener.HttpStartListener;

class ServiceStartListener implements HttpStartListener {
  final ServiceActivity serviceActivity;

  ServiceStartListener(ServiceActivity activity) {
    serviceActivity = activity;
  }

  @Override
  public void httpOnStart() {
    AppUtils.startDialog(serviceActivity, serviceActivity.loadingDialog);
  }
}
