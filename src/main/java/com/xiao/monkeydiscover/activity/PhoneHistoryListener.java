/*
 * Confirm action for PhoneActivity that opens ConvertHistoryActivity through
 * IntentUtil.startActivity, passing null as the third argument and true as the fourth.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.jobs.IntentUtil;
import com.xiao.monkeydiscover.listener.OkListener;

class PhoneHistoryListener implements OkListener {
  final PhoneActivity phoneActivity;

  PhoneHistoryListener(PhoneActivity activity) {
    phoneActivity = activity;
  }

  @Override
  public void ok() {
    IntentUtil.startActivity(phoneActivity, ConvertHistoryActivity.class, null, true);
  }
}
