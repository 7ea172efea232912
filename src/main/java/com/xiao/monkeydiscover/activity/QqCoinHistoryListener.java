/*
 * Confirm action for QqCoinActivity that opens ConvertHistoryActivity through
 * IntentUtil.startActivity, passing null as the third argument and true as the fourth.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.jobs.IntentUtil;
import com.xiao.monkeydiscover.listener.OkListener;

class QqCoinHistoryListener implements OkListener {
  final QqCoinActivity qqCoinActivity;

  QqCoinHistoryListener(QqCoinActivity activity) {
    qqCoinActivity = activity;
  }

  @Override
  public void ok() {
    IntentUtil.startActivity(qqCoinActivity, ConvertHistoryActivity.class, null, true);
  }
}
