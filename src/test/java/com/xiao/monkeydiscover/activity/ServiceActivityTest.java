/*
 * Exercises the service screen with TestServer running. It covers the version label, the service
 * QQ number the screen fetches and stores in prefs, refreshing it, the rows that open other
 * screens, a dialog or the market, and the offline path. Stored values are read through Ui.prefs,
 * and each network step is awaited by polling the activity's loadingDialog.
 */
package com.xiao.monkeydiscover.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.TestServer;
import com.xiao.monkeydiscover.Ui;
import com.xiao.monkeydiscover.config.PrefKeys;
import com.xiao.monkeydiscover.view.ContactDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ServiceActivityTest {

  @Before
  public void startServer() throws Exception {
    TestServer.start();
  }

  @Test
  public void showsVersionStoresServiceQqAndRefreshes() throws Exception {
    ServiceActivity activity = Robolectric.setupActivity(ServiceActivity.class);
    assertEquals("1.2", Ui.text(activity, R.id.tv_version));
    Ui.waitFor(() -> !activity.loadingDialog.isShowing());
    // The fetched number is stored under qqSharedTwoKey, and removing it before the refresh shows
    // that the refresh request writes it again.
    assertEquals("800012345", Ui.prefs().getString(PrefKeys.qqSharedTwoKey, ""));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_comment).getVisibility());

    Ui.prefs().edit().remove(PrefKeys.qqSharedTwoKey).commit();
    Ui.click(activity, R.id.ll_refrshInvite);
    assertTrue(activity.loadingDialog.isShowing());
    Ui.waitFor(() -> !activity.loadingDialog.isShowing());
    assertEquals("800012345", Ui.prefs().getString(PrefKeys.qqSharedTwoKey, ""));
  }

  @Test
  public void rowsLeadToTheirScreensDialogsAndToasts() throws Exception {
    // firstEnterKey is true before launch, and tapping the make-money row clears it and opens
    // SplashActivity with firstFlagKey 1.
    Ui.prefs().edit().putBoolean(PrefKeys.firstEnterKey, true).commit();
    ServiceActivity activity = Robolectric.setupActivity(ServiceActivity.class);
    Ui.click(activity, R.id.rl_iv_makeMoney);
    assertFalse(Ui.prefs().getBoolean(PrefKeys.firstEnterKey, true));
    Intent guide = Ui.next(activity);
    assertEquals(SplashActivity.class.getName(), guide.getComponent().getClassName());
    assertEquals(1, guide.getIntExtra(PrefKeys.firstFlagKey, 0));
    Ui.click(activity, R.id.rl_thousand);
    assertEquals(".activity.ThousandActivity", Ui.nextScreen(activity));
    Ui.click(activity, R.id.rl_question);
    assertEquals(".activity.QuestionActivity", Ui.nextScreen(activity));
    Ui.click(activity, R.id.rl_custom);
    assertTrue(ShadowDialog.getLatestDialog() instanceof ContactDialog);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());

    Ui.click(activity, R.id.rl_comment);
    Intent market = Ui.next(activity);
    assertEquals(Intent.ACTION_VIEW, market.getAction());
    assertEquals("market://details?id=com.xiao.monkeydiscover", market.getDataString());
    assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    // checkActivities(true) makes Robolectric fail to resolve the market intent, so the second tap
    // takes the no-market branch and shows its toast.
    shadowOf(activity.getApplication()).checkActivities(true);
    Ui.click(activity, R.id.rl_comment);
    assertEquals("未找到应用市场", Ui.toast());

    // The first load must finish before the version check, or the loading dialog asserted next
    // could still be the one from that first request.
    Ui.waitFor(() -> !activity.loadingDialog.isShowing());
    Ui.click(activity, R.id.rl_currentVersion);
    assertTrue(activity.loadingDialog.isShowing());
    // Advancing 2400 ms and then 200 more brackets the reply: there is no up-to-date toast at 2.4
    // s, and by 2.6 s the toast is shown and the dialog is closed.
    Ui.runFor(2400);
    assertFalse("已经是最新版本".equals(Ui.toast()));
    Ui.runFor(200);
    assertEquals("已经是最新版本", Ui.toast());
    assertFalse(activity.loadingDialog.isShowing());
  }

  @Test
  public void storedCommentRewardHidesRateRowAndOfflineAsksForNetwork() {
    // A stored comment value of "2" hides both the rate row and its divider line, and with
    // Ui.offline the screen shows the network toast.
    Ui.prefs().edit().putString(PrefKeys.commentSharedKey, "2").commit();
    Ui.offline();
    ServiceActivity activity = Robolectric.setupActivity(ServiceActivity.class);
    assertEquals(View.GONE, activity.findViewById(R.id.rl_comment).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.commentLine).getVisibility());
    assertEquals("请检查网络", Ui.toast());
  }
}
