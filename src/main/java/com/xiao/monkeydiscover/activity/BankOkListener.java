/*
 * Implements OkListener for BankActivity: ok() opens ConvertHistoryActivity with a null bundle,
 * matching the Alipay and WeChat listeners.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.listener.OkListener;
import com.xiao.monkeydiscover.jobs.IntentUtil;

class BankOkListener implements OkListener {
    final BankActivity bankActivity;

    BankOkListener(BankActivity bankActivity) {
        this.bankActivity = bankActivity;
    }

    @Override
    public void ok() {
        IntentUtil.startActivity(bankActivity, ConvertHistoryActivity.class, null,
                true);
    }
}
