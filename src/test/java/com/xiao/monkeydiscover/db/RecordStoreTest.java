/*
 * Tests RecordStore against the Robolectric application context: withdrawal records are saved,
 * read back in save order with their fields, and summed, and YM orders are filtered by status with
 * their points totalled. The first test checks for a zero total before saving anything.
 */
package com.xiao.monkeydiscover.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.xiao.monkeydiscover.bean.CommitMoneyInfo;
import com.xiao.monkeydiscover.bean.YmOrderInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void savesListsAndTotalsWithdrawals() {
    assertEquals(0, RecordStore.totalCommitMoney(context), 0);
    String[] types = {"提现到支付宝", "兑换Q币"};
    double[] amounts = {50, 72.5};
    // The amounts 50 and 72.5 sum to 122.5, and records come back in save order, so index 1 is the
    // second record saved.
    for (int i = 0; i < types.length; i++) {
      CommitMoneyInfo info = new CommitMoneyInfo();
      info.setMoney(amounts[i]);
      info.setCommitType(types[i]);
      info.setCommittime("2015年10月0" + (i + 1) + "日");
      assertEquals(true, RecordStore.saveCommitMoney(context, info));
    }
    List<CommitMoneyInfo> records = RecordStore.getCommitRecord(context);
    assertEquals(2, records.size());
    assertEquals("兑换Q币", records.get(1).getCommitType());
    assertEquals("2015年10月02日", records.get(1).getCommittime());
    assertEquals(72.5, records.get(1).getMoney(), 0);
    assertEquals(122.5, RecordStore.totalCommitMoney(context), 1e-9);
  }

  @Test
  public void keepsOnlyYmOrdersWithStatusOne() {
    // Statuses 1, 0, 2, 1 are saved with points 1 to 4, and only the status-1 orders (points 1 and
    // 4) come back, giving 2 orders and a total of 5.
    int[] statuses = {1, 0, 2, 1};
    for (int i = 0; i < statuses.length; i++) {
      YmOrderInfo order = new YmOrderInfo();
      order.setStatus(statuses[i]);
      order.setPoints(i + 1);
      assertEquals(true, RecordStore.saveYmOrder(context, order));
    }
    List<YmOrderInfo> orders = RecordStore.getYMRecord(context);
    assertEquals(2, orders.size());
    assertEquals(1, orders.get(0).getStatus());
    assertEquals(4, orders.get(1).getPoints(), 0);
    assertEquals(5, RecordStore.totaYMMoney(context), 0);
  }
}
