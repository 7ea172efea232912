/*
 * Exercises the home screen against a TestServer started before each test. It covers row clicks
 * routing to the detail or category screens, the update offer with its download and install
 * intent, the account-block check, a failed update request, and the two-step back-key exit.
 * Ui.runFor advances time by fixed amounts and Ui.waitFor polls until a condition holds, so each
 * assertion follows the activity's delayed work. The exit test installs a SecurityManager whose
 * checkExit throws, so a call to System.exit can be caught as an exception instead of stopping the
 * run.
 */
package com.xiao.monkeydiscover.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.TestServer;
import com.xiao.monkeydiscover.Ui;
import com.xiao.monkeydiscover.bean.ZhiWeiInfo;
import com.xiao.monkeydiscover.config.PrefKeys;
import com.xiao.monkeydiscover.config.UrlConfig;
import com.xiao.monkeydiscover.view.ExitDialog;
import com.xiao.monkeydiscover.view.UpdateDialog;
import com.xiao.monkeydiscover.view.UpdateProgressDialog;

import java.io.File;
import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Before
  public void startServer() throws Exception {
    // Started before each test so that requests the activity sends while it is being set up have a
    // server to reach.
    TestServer.start();
  }

  @Test
  public void jobRowsOpenDetailAndCategoryRowsOpenTheirList() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    // jobRows and jobs are parallel: clicking row i must open JobDetailActivity with a job named
    // jobs[i].
    int[] jobRows = {R.id.ll_limitOne, R.id.ll_limitTwo, R.id.ll_limitThree, R.id.ll_limitFour,
        R.id.ll_limitFive, R.id.ll_recommendOne, R.id.ll_recommendTwo, R.id.ll_recommendThree,
        R.id.ll_recommendFour};
    String[] jobs = {"超市理货员", "餐厅服务员", "快递分拣员", "展会礼仪", "商场促销员", "家教老师",
        "传单派发员", "问卷调查员", "活动模特"};
    // Each click is followed at once by Ui.next, so each row's intent is checked before the next
    // row is clicked.
    for (int i = 0; i < jobRows.length; i++) {
      Ui.click(activity, jobRows[i]);
      Intent intent = Ui.next(activity);
      assertEquals(JobDetailActivity.class.getName(), intent.getComponent().getClassName());
      assertEquals(jobs[i], ((ZhiWeiInfo) intent.getSerializableExtra("info")).getZhiweiName());
    }
    int[] categoryRows = {R.id.ll_linshi, R.id.ll_jiazheng, R.id.ll_chuandan, R.id.ll_cuxiao,
        R.id.ll_liyi, R.id.ll_wenjuan};
    String[] titles = {"临时工人", "家政家教", "传单派发", "促销导购", "礼仪模特", "问卷调查"};
    for (int i = 0; i < categoryRows.length; i++) {
      Ui.click(activity, categoryRows[i]);
      Intent intent = Ui.next(activity);
      assertEquals(ClassListActivity.class.getName(), intent.getComponent().getClassName());
      assertEquals(titles[i], intent.getStringExtra("title"));
    }
  }

  @Test
  public void outdatedBuildOffersUpdateThatDownloadsAndInstalls() throws Exception {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    File apk = new File(activity.getExternalFilesDir(null), "testapk.apk");
    // After the logged line appears, no update dialog shows yet; it appears within the next 1000
    // ms, so the offer comes after a further delay.
    Ui.waitFor(() -> Ui.logged("jian", "t:false"));
    assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    Ui.runFor(1000);
    UpdateDialog update = (UpdateDialog) ShadowDialog.getLatestDialog();
    assertTrue(update.isShowing());

    // Accepting the offer makes the progress dialog the latest dialog, and it closes when the
    // download ends.
    update.findViewById(R.id.tv_iKnow).performClick();
    UpdateProgressDialog progress = (UpdateProgressDialog) ShadowDialog.getLatestDialog();
    assertTrue(progress.isShowing());
    Ui.waitFor(() -> !progress.isShowing());
    Intent install = Ui.next(activity);
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertEquals(apk.getPath(), install.getData().getPath());
    // The saved file must be exactly as long as the stub APK the test server serves.
    assertEquals(new File("stubs/server/daybirth_aliserver.apk").length(), apk.length());
    ProgressBar bar = (ProgressBar) progress.findViewById(R.id.progressBar1);
    // The bar's maximum equals the file length and its progress reaches that maximum, so progress
    // is counted in bytes.
    assertEquals(apk.length(), bar.getMax());
    assertEquals(bar.getMax(), bar.getProgress());
  }

  @Test
  public void blockedAccountEndsTheAppOnTheRightButtonCheck() throws Exception {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    Ui.waitFor(() -> Ui.logged("jian", "t:false"));
    // Once the reply has been handled, the default stored account does not finish the activity.
    Ui.runFor(500);
    assertFalse("account 0 is not blocked", activity.isFinishing());
    // With the stored account set to 4444, the check behind tv_right shows the dialog, then
    // finishes the activity with the dialog already dismissed.
    Ui.prefs().edit().putInt(PrefKeys.birthAccountKey, 4444).commit();
    Ui.click(activity, R.id.tv_right);
    assertTrue(activity.dialog.isShowing());
    Ui.waitFor(activity::isFinishing);
    assertFalse(activity.dialog.isShowing());
  }

  @Test
  public void failedUpdateCheckAsksForRefresh() throws Exception {
    String updateUrl = UrlConfig.updateUrl;
    // Port 1 on loopback refuses connections, so the update request fails and the refresh toast
    // appears. The finally block restores the static URL because later tests in the same JVM read
    // it.
    UrlConfig.updateUrl = "http://127.0.0.1:1/BirthCoin/update";
    try {
      Robolectric.setupActivity(MainActivity.class);
      Ui.waitFor(() -> "获取失败,请刷新".equals(Ui.toast()));
    } finally {
      UrlConfig.updateUrl = updateUrl;
    }
  }

  @Test
  public void backKeyAsksBeforeExiting() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    // The first back press shows the exit dialog, and tv_close only dismisses it and leaves the
    // activity running.
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
        KeyEvent.KEYCODE_BACK));
    ExitDialog exit = (ExitDialog) ShadowDialog.getLatestDialog();
    exit.findViewById(R.id.tv_close).performClick();
    assertFalse(exit.isShowing());
    assertFalse(activity.isFinishing());

    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
        KeyEvent.KEYCODE_BACK));
    ExitDialog confirm = (ExitDialog) ShadowDialog.getLatestDialog();
    // The current manager is saved and put back in finally so later tests run without NoExit.
    SecurityManager previous = System.getSecurityManager();
    System.setSecurityManager(new NoExit());
    try {
      confirm.findViewById(R.id.tv_iKnow).performClick();
      // Reached only when the confirm click returns without calling System.exit.
      throw new AssertionError("the app did not exit");
    } catch (ExitCalled expected) {
      assertTrue(activity.isFinishing());
    } finally {
      System.setSecurityManager(previous);
    }
  }

  /**
   * Its own type, so the catch tells an exit apart from any other SecurityException.
   */
  static class ExitCalled extends SecurityException {
  }

  /** Turns System.exit into an exception so the test JVM keeps running. */
  static class NoExit extends SecurityManager {
    /**
     * Left empty so that every other permission check passes and only exit is intercepted.
     */
    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkExit(int status) {
      throw new ExitCalled();
    }
  }
}
