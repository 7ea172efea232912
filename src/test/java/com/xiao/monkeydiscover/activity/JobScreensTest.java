/*
 * Drives the category list screen and the job detail screen under Robolectric, advancing the main
 * looper with Ui.runFor so the timed loading dialogs can be checked at exact moments. The category
 * list is started with a title extra. Its rows are compared with JobListProvider's own list for
 * that category, and a row click must carry the matching ZhiWeiInfo in the "info" extra. The
 * detail screen is started with one provider job, and every text field is compared with that job's
 * getters before the call and back controls are used.
 */
package com.xiao.monkeydiscover.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.Ui;
import com.xiao.monkeydiscover.bean.ZhiWeiInfo;
import com.xiao.monkeydiscover.jobs.JobListProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JobScreensTest {

  @Test
  public void classListLoadsItsCategoryAfterOneAndAHalfSecondsAndOpensARow() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(),
        ClassListActivity.class).putExtra("title", "家政家教");
    ClassListActivity activity =
        Robolectric.buildActivity(ClassListActivity.class, intent).setup().get();
    // Advancing 1400 ms and then 200 more brackets the 1.5 s point: the dialog still shows at 1400
    // ms and is gone by 1600 ms, so the load finishes between the two.
    Ui.runFor(1400);
    assertTrue(activity.dialog.isShowing());
    Ui.runFor(200);
    assertFalse(activity.dialog.isShowing());
    assertEquals("家政家教", Ui.text(activity, R.id.tv_title));

    List<ZhiWeiInfo> expected = new JobListProvider().getJiaZheng();
    ListView list = (ListView) activity.findViewById(R.id.lv_listView);
    // populateItems lays out the list rows so that finding tv_zhiweiName below reaches the first
    // row's view.
    shadowOf(list).populateItems();
    assertEquals(expected.size(), list.getAdapter().getCount());
    assertEquals(expected.get(0).getZhiweiName(), Ui.text(activity, R.id.tv_zhiweiName));
    // Position 1 is the second row, and the opened intent must hold expected.get(1), which shows
    // that a click position maps to the list entry with no offset.
    shadowOf(list).performItemClick(1);
    ZhiWeiInfo opened = (ZhiWeiInfo) Ui.next(activity).getSerializableExtra("info");
    assertEquals(expected.get(1).getZhiweiName(), opened.getZhiweiName());
  }

  @Test
  public void jobDetailShowsEveryFieldAfterTwoSecondsAndDialsThePhone() throws Exception {
    ZhiWeiInfo info = new JobListProvider().getLimitThree();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(),
        JobDetailActivity.class).putExtra("info", info);
    JobDetailActivity activity =
        Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
    assertTrue(activity.dialog.isShowing());
    Ui.runFor(2000);
    assertFalse(activity.dialog.isShowing());
    // ids and values are parallel arrays compared index by index, so a new field has to be added
    // to both at the same position.
    int[] ids = {R.id.tv_zhiweiName, R.id.tv_diQu, R.id.tv_publishTime, R.id.tv_lookNumber,
        R.id.tv_money, R.id.tv_workTime, R.id.tv_companyName, R.id.tv_zhaoNumber, R.id.tv_relName,
        R.id.tv_phone, R.id.tv_jobDescription, R.id.tv_guimo, R.id.tv_xingzhi, R.id.tv_hangye,
        R.id.tv_address, R.id.tv_introduce};
    String[] values = {info.getZhiweiName(), info.getDiQu(), info.getPublishTime(),
        info.getLookNumber(), info.getMoney(), info.getWorkTime(), info.getCompanyName(),
        info.getZhaoNumber(), info.getRelationPerson(), info.getPhone(),
        info.getPositionDescrition(), info.getGuimo(), info.getXingzhi(), info.getHangye(),
        info.getCompanyAddress(), info.getIntroduce()};
    for (int i = 0; i < ids.length; i++) {
      assertEquals(values[i], Ui.text(activity, ids[i]));
    }
    Ui.click(activity, R.id.tv_callPhone);
    Intent dial = Ui.next(activity);
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    // The expected URI uses the trimmed phone, so spaces around the stored number must not reach
    // the tel: data.
    assertEquals("tel:" + info.getPhone().trim(), dial.getDataString());
    Ui.click(activity, R.id.ll_back);
    assertTrue(activity.isFinishing());
  }
}
