/*
 * Runnable run on QqCoinActivity to record a Q-coin exchange of the amount given at construction.
 * It builds a CommitMoneyInfo with that amount, a type label and today's date, and saves it
 * through RecordStore. If the save succeeds it clears the inputs and shows the result dialog; if
 * it fails it shows a retry toast.
 */
package com.xiao.monkeydiscover.activity;

import com.xiao.monkeydiscover.bean.CommitMoneyInfo;
import com.xiao.monkeydiscover.db.RecordStore;
import com.xiao.monkeydiscover.jobs.DateUtils;
import com.xiao.monkeydiscover.jobs.ToastUtils;

class QqCoinExchangeTask implements Runnable {
  final QqCoinActivity qqCoinActivity;
  final double money;

  QqCoinExchangeTask(QqCoinActivity activity, double money) {
    qqCoinActivity = activity;
    this.money = money;
  }

  @Override
  public void run() {
    if (qqCoinActivity.isFinishing()) {
      return; // the user left the screen before the delay ended: nothing is saved
    }
    CommitMoneyInfo info = new CommitMoneyInfo();
    info.setMoney(money);
    info.setCommitType("兑换Q币");
    info.setCommittime(DateUtils.getCurrentDate("yyyy年MM月dd日"));
    if (RecordStore.saveCommitMoney(qqCoinActivity, info)) {
      qqCoinActivity.clearInputs();
      qqCoinActivity.showResultDialog(money);
    } else {
      ToastUtils.showToast(qqCoinActivity, "兑换失败,稍后重试");
    }
    // The dialog closes on both the success and failure paths. It stays open when the activity is
    // finishing, because the early return skips this line.
    qqCoinActivity.dialog.cancel();
  }
}
