/*
 * HTTP start callback for BalanceListActivity: hands the activity's dialog field to
 * AppUtils.startDialog, and the success and failure callbacks later cancel that same dialog.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.listener.HttpStartListener;
import com.xiao.monkeydiscover.jobs.AppUtils;

class BalanceListStartCallback implements HttpStartListener {
    final BalanceListActivity balanceListActivity;

    BalanceListStartCallback(BalanceListActivity balanceListActivity) {
        this.balanceListActivity = balanceListActivity;
    }

    @Override
    public void httpOnStart() {
        AppUtils.startDialog(balanceListActivity, balanceListActivity.dialog);
    }
}
