/*
 * Checks the withdrawal history screen in two states. With no saved records it shows the empty
 * text and hides the divider. With one record saved through RecordStore it lists that record with
 * its type, date, two-decimal amount and an arrival date three days later.
 */
package com.xiao.monkeydiscover.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.Ui;
import com.xiao.monkeydiscover.bean.CommitMoneyInfo;
import com.xiao.monkeydiscover.db.RecordStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConvertHistoryActivityTest {

  @Test
  public void withoutRecordsShowsTheEmptyView() {
    ConvertHistoryActivity activity = Robolectric.setupActivity(ConvertHistoryActivity.class);
    assertEquals("没有兑换记录", Ui.text(activity, R.id.tv_history));
    assertEquals(View.GONE, activity.findViewById(R.id.view_line).getVisibility());
  }

  @Test
  public void listsEachRecordWithItsArrivalDateThreeDaysLater() {
    CommitMoneyInfo record = new CommitMoneyInfo();
    record.setMoney(50);
    record.setCommitType("兑换话费");
    // Adding three days to 2015年12月30日 crosses the year (Dec 31, Jan 1, Jan 2), giving 2016年01月02日
    // with MM and dd zero-padded.
    record.setCommittime("2015年12月30日");
    RecordStore.saveCommitMoney(RuntimeEnvironment.getApplication(), record);
    ConvertHistoryActivity activity = Robolectric.setupActivity(ConvertHistoryActivity.class);
    ListView list = (ListView) activity.findViewById(R.id.lv_listView);
    // ListView rows are not created until the list is populated, so the row views must exist
    // before their ids can be found.
    shadowOf(list).populateItems();
    assertEquals(1, list.getAdapter().getCount());
    // Ui.text finds the first view with the id, which is the only row here.
    assertEquals("兑换话费", Ui.text(activity, R.id.tv_commitType));
    assertEquals("2015年12月30日", Ui.text(activity, R.id.tv_commitTime));
    assertEquals("50.00", Ui.text(activity, R.id.tv_commitMoney));
    assertEquals("到账时间2016年01月02日", Ui.text(activity, R.id.tv_endTime));
    assertNotEquals(View.GONE, activity.findViewById(R.id.view_line).getVisibility());
  }
}
