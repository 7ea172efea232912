/*
 * HTTP failure callback for BalanceListActivity: cancels the dialog that BalanceListStartCallback
 * passed to AppUtils.startDialog, then shows a toast asking the user to refresh.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.listener.HttpFailListener;
import com.xiao.monkeydiscover.jobs.ToastUtils;

class BalanceListFailCallback implements HttpFailListener {
    final BalanceListActivity balanceListActivity;

    BalanceListFailCallback(BalanceListActivity balanceListActivity) {
        this.balanceListActivity = balanceListActivity;
    }

    @Override
    public void httpOnFail() {
        balanceListActivity.dialog.cancel();
        ToastUtils.showToast(balanceListActivity, "获取失败,请刷新");
    }
}
