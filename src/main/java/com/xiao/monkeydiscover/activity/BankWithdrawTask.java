/*
 * Records a bank card withdrawal on BankActivity. It builds a CommitMoneyInfo with the amount, the
 * bank type label and today's date, and saves it through RecordStore. On success it clears the
 * inputs and shows the success dialog; on failure it shows a retry toast.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.bean.CommitMoneyInfo;
import com.xiao.monkeydiscover.db.RecordStore;
import com.xiao.monkeydiscover.jobs.DateUtils;
import com.xiao.monkeydiscover.jobs.ToastUtils;

class BankWithdrawTask implements Runnable {
    final BankActivity bankActivity;
    final double amount;

    BankWithdrawTask(BankActivity bankActivity, double amount) {
        this.bankActivity = bankActivity;
        this.amount = amount;
    }

    @Override
    public void run() {
        if (bankActivity.isFinishing()) {
            return; // the user left the screen before the delay ended: nothing is saved
        }
        CommitMoneyInfo commitMoney = new CommitMoneyInfo();
        commitMoney.setMoney(amount);
        commitMoney.setCommitType("银行卡提现");
        commitMoney.setCommittime(DateUtils.getCurrentDate("yyyy年MM月dd日"));
        if (RecordStore.saveCommitMoney(bankActivity, commitMoney)) {
            bankActivity.clearInputs();
            bankActivity.showSuccessDialog(amount);
        } else {
            ToastUtils.showToast(bankActivity, "提现失败,稍后重试");
        }
        // Runs after either save outcome, but not after the early return when the activity is
        // finishing.
        bankActivity.dialog.cancel();
    }
}
