/*
 * Records a WeChat wallet withdrawal. It builds a CommitMoneyInfo with the amount, the WeChat type
 * label and today's date, and saves it through RecordStore. On success it clears the form and
 * shows the success dialog; otherwise it shows a retry toast.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.bean.CommitMoneyInfo;
import com.xiao.monkeydiscover.db.RecordStore;
import com.xiao.monkeydiscover.jobs.DateUtils;
import com.xiao.monkeydiscover.jobs.ToastUtils;

class WeiXinWithdrawTask implements Runnable {
    final WeiXinWalletActivity weiXinActivity;
    final double amount;

    WeiXinWithdrawTask(WeiXinWalletActivity weiXinActivity, double amount) {
        this.weiXinActivity = weiXinActivity;
        this.amount = amount;
    }

    @Override
    public void run() {
        if (weiXinActivity.isFinishing()) {
            return; // the user left the screen before the delay ended: nothing is saved
        }
        CommitMoneyInfo commitMoney = new CommitMoneyInfo();
        commitMoney.setMoney(amount);
        commitMoney.setCommitType("提现到微信钱包");
        commitMoney.setCommittime(DateUtils.getCurrentDate("yyyy年MM月dd日"));
        if (RecordStore.saveCommitMoney(weiXinActivity, commitMoney)) {
            weiXinActivity.clearInputs();
            weiXinActivity.showSuccessDialog(amount);
        } else {
            ToastUtils.showToast(weiXinActivity, "提现失败,稍后重试");
        }
        // This is progressDialog, not a field named dialog as in the other tasks. It is cancelled
        // after both save outcomes but skipped on the early return.
        weiXinActivity.progressDialog.cancel();
    }
}
