/*
 * Checks the withdrawal hub. It covers the balance built from stored values and saved records, the
 * minimum label, the timed stepping of the notice rows held in lrcRows and currentIndex, and that
 * each row opens its screen, logs its event and passes a flag extra.
 */
package com.xiao.monkeydiscover.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.Ui;
import com.xiao.monkeydiscover.bean.CommitMoneyInfo;
import com.xiao.monkeydiscover.config.PrefKeys;
import com.xiao.monkeydiscover.db.RecordStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubmitActivityTest {

  @Test
  public void showsBalanceAndMinimumAndScrollsNoticesEveryTwoSeconds() throws Exception {
    // The expected 3.50 fits stored earnings of 3 plus the comment value of 2, less the 1.5 record
    // saved below.
    Ui.prefs().edit().putString(PrefKeys.downloadScoreKey, "3")
        .putString(PrefKeys.commentSharedKey, "2").commit();
    SubmitActivity activity = Robolectric.setupActivity(SubmitActivity.class);
    CommitMoneyInfo record = new CommitMoneyInfo();
    record.setMoney(1.5);
    RecordStore.saveCommitMoney(activity, record);
    // Called again because the record is saved after setup, and the shown balance comes from the
    // values present at resume.
    activity.onResume();
    assertEquals("当前余额:3.50元", Ui.text(activity, R.id.tv_currentBalance));
    assertEquals("最低提现:50元", Ui.text(activity, R.id.tv_submitLowMoney));

    // More than two rows are needed so that index 2 is reached before the index wraps.
    int rows = activity.lrcRows.size();
    assertTrue(rows > 2);
    // The first step comes at 1 s and each later one every 2 s. With 5 rows, the index is 1 at 1 s
    // and 2 at 3 s, and 6 s more steps it through 3 and 4 back to 0.
    Ui.runFor(1000);
    assertEquals(1, activity.currentIndex);
    Ui.runFor(2000);
    assertEquals(2, activity.currentIndex);
    Ui.runFor(2000L * (rows - 2));
    assertEquals("wraps to the first row", 0, activity.currentIndex);
  }

  @Test
  public void rowsOpenTheirScreensAndRecordTheirEvents() {
    SubmitActivity activity = Robolectric.setupActivity(SubmitActivity.class);
    int[] rows = {R.id.ll_clickAlipay, R.id.ll_clickWeiXin, R.id.ll_clickQQ, R.id.ll_clickPhone,
        R.id.ll_clickBank, R.id.tv_convertHistory, R.id.tv_sort};
    Class<?>[] screens = {AlipayActivity.class, WeiXinWalletActivity.class, QqCoinActivity.class,
        PhoneActivity.class, BankActivity.class, ConvertHistoryActivity.class,
        SortActivity.class};
    String[] events = {"submit_alipay", "submit_weixin", "submit_qq", "submit_phone",
        "submit_bank", "convert_history", "click_sort"};
    for (int i = 0; i < rows.length; i++) {
      Ui.click(activity, rows[i]);
      Intent intent = Ui.next(activity);
      assertEquals(screens[i].getName(), intent.getComponent().getClassName());
      assertTrue(events[i], Ui.logged("g", "onEvent " + events[i]));
      // Only the sort screen gets flag 1, and every other row leaves the default 0.
      assertEquals(screens[i] == SortActivity.class ? 1 : 0, intent.getIntExtra("flag", 0));
    }
  }
}
