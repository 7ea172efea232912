/*
 * Robolectric tests of the balance list screen against the local server. The first test seeds a YM
 * order and five score strings and checks that each is shown with two decimals. The second checks
 * that the comment row appears, and that its reward is stored, only after the account changes and
 * refresh is tapped. The third checks the offline toast. Each test starts from a fresh Robolectric
 * application, so the preferences and RecordStore begin empty.
 */
package com.xiao.monkeydiscover.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.TestServer;
import com.xiao.monkeydiscover.Ui;
import com.xiao.monkeydiscover.bean.YmOrderInfo;
import com.xiao.monkeydiscover.config.PrefKeys;
import com.xiao.monkeydiscover.db.RecordStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BalanceListActivityTest {

  @Before
  public void startServer() throws Exception {
    // Runs before each test; after the first call, TestServer.start returns at once.
    TestServer.start();
  }

  @Test
  public void showsEachStoredBalance() {
    YmOrderInfo order = new YmOrderInfo();
    // Status 1 is set so the order counts, and its 1.25 points are expected as the YM balance.
    order.setStatus(1);
    order.setPoints(1.25);
    RecordStore.saveYmOrder(RuntimeEnvironment.getApplication(), order);
    // The amounts are stored as strings, the form getStoredAmount parses, so "3" is expected to
    // show as "3.00".
    Ui.prefs().edit().putString(PrefKeys.downloadScoreKey, "3")
        .putString(PrefKeys.dcScoreKey, "0.5").putString(PrefKeys.winScoreKey, "2")
        .putString(PrefKeys.jyScoreKey, "4").putString(PrefKeys.birdScoreKey, "1")
        .putBoolean(PrefKeys.inviteDialogKey, true).commit();
    BalanceListActivity activity = Robolectric.setupActivity(BalanceListActivity.class);
    int[] ids = {R.id.tv_ymBalance, R.id.tv_dlBalance, R.id.tv_dcBalance, R.id.tv_winBalance,
        R.id.tv_jyBalance, R.id.tv_birdBalance};
    // Expected texts in the same order as ids, each with exactly two decimals; 0.5 becomes "0.50".
    String[] shown = {"1.25", "3.00", "0.50", "2.00", "4.00", "1.00"};
    for (int i = 0; i < ids.length; i++) {
      assertEquals(shown[i], Ui.text(activity, ids[i]));
    }
    assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_threeReward).getVisibility());
  }

  @Test
  public void commentRewardShowsOnRefreshOnceTheServerSaysItIsDue() throws Exception {
    BalanceListActivity activity = Robolectric.setupActivity(BalanceListActivity.class);
    // The screen sends a request when it starts, so its loading dialog closing means the first
    // answer has been handled.
    Ui.waitFor(() -> !activity.dialog.isShowing());
    // With no birthAccountKey stored, the account reads as 0 through the int default.
    assertEquals("account 0 is not due", View.GONE,
        activity.findViewById(R.id.rl_comment).getVisibility());
    assertEquals("", Ui.prefs().getString(PrefKeys.commentSharedKey, ""));

    // Switches to an account that the server answers as due for the comment reward.
    Ui.prefs().edit().putInt(PrefKeys.birthAccountKey, 1001).commit();
    Ui.click(activity, R.id.ll_refrshInvite);
    // The refresh shows the loading dialog before the answer arrives.
    assertTrue(activity.dialog.isShowing());
    Ui.waitFor(() -> !activity.dialog.isShowing());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_comment).getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.view_commentLine).getVisibility());
    // The reward for account 1001 is saved as the string "2", which getBalance adds to the
    // earnings.
    assertEquals("2", Ui.prefs().getString(PrefKeys.commentSharedKey, ""));
  }

  @Test
  public void offlineAsksToCheckTheNetwork() {
    // Must run before the activity is built, so the check it makes on start sees no connection.
    Ui.offline();
    BalanceListActivity activity = Robolectric.setupActivity(BalanceListActivity.class);
    assertEquals("请检查网络", Ui.toast());
    // When offline, the loading dialog stays hidden.
    assertFalse(activity.dialog.isShowing());
  }
}
