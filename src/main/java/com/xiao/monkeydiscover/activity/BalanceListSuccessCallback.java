package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.callback.HttpSuccessCallback;

/**
 * Closes the loading dialog, then passes the raw response body to updateCommentVisibility.
 */
class BalanceListSuccessCallback implements HttpSuccessCallback {
    final BalanceListActivity balanceListActivity;

    BalanceListSuccessCallback(BalanceListActivity balanceListActivity) {
        this.balanceListActivity = balanceListActivity;
    }

    @Override
    public void httpOnSuccess(String t) {
        balanceListActivity.dialog.cancel();
        balanceListActivity.updateCommentVisibility(t);
    }
}
