/*
 * HTTP success callback for BalanceListActivity: cancels the loading dialog first, then passes the
 * raw response body, unparsed here, to the activity's updateCommentVisibility.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.listener.HttpSuccessListener;

class BalanceListSuccessCallback implements HttpSuccessListener {
    final BalanceListActivity balanceListActivity;

    BalanceListSuccessCallback(BalanceListActivity balanceListActivity) {
        this.balanceListActivity = balanceListActivity;
    }

    @Override
    public void httpOnSuccess(String body) {
        balanceListActivity.dialog.cancel();
        balanceListActivity.updateCommentVisibility(body);
    }
}
