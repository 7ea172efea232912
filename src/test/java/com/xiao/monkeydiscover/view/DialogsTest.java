/*
 * Shows each dialog over a ThousandActivity and checks its effects: the contact dialog's text and
 * clipboard copy, the invite-code dialog's blank, accepted, refused and offline paths, and the
 * share popup's targets. Recorder appends each ok and sharedClick callback to calls, so one list
 * records the order and number of callbacks within a test.
 */
package com.xiao.monkeydiscover.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.TestServer;
import com.xiao.monkeydiscover.Ui;
import com.xiao.monkeydiscover.activity.ThousandActivity;
import com.xiao.monkeydiscover.config.PrefKeys;
import com.xiao.monkeydiscover.listener.OkListener;
import com.xiao.monkeydiscover.listener.ShareListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The contact and invite-code dialogs and the share popup, shown by a caller. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

  /**
   * JUnit builds a new test instance for each test method, so this list starts empty in every
   * test.
   */
  private final List<String> calls = new ArrayList<>();

  private class Recorder implements OkListener, ShareListener {
    @Override
    public void ok() {
      calls.add("ok");
    }

    @Override
    public void sharedClick(String platform) {
      calls.add(platform);
    }
  }

  @Test
  public void contactDialogShowsAndCopiesTheStoredServiceQq() {
    Ui.prefs().edit().putString(PrefKeys.qqSharedTwoKey, "800012345").commit();
    Activity activity = Robolectric.setupActivity(ThousandActivity.class);
    ContactDialog dialog = new ContactDialog(activity, R.style.MyDialog);
    dialog.show();
    assertEquals("客服-小电：800012345",
        ((TextView) dialog.findViewById(R.id.tv_QQContent)).getText().toString());
    dialog.findViewById(R.id.ll_contactQQ).performClick();
    ClipboardManager clipboard =
        (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // The copy puts the stored number on the clipboard and logs an event while the dialog stays
    // open, and only tv_iKnow closes it.
    assertEquals("800012345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertTrue(Ui.logged("g", "onEvent custom_qq"));
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.tv_iKnow).performClick();
    assertFalse(dialog.isShowing());
  }

  private InviteCodeDialog showInvite(Activity activity) {
    InviteCodeDialog dialog = new InviteCodeDialog(activity, R.style.MyDialog);
    dialog.setOnRevice(new Recorder());
    dialog.show();
    return dialog;
  }

  private static void submitCode(InviteCodeDialog dialog, String code) {
    ((EditText) dialog.findViewById(R.id.et_weixinAcount)).setText(code);
    dialog.findViewById(R.id.tv_revice).performClick();
  }

  @Test
  public void inviteCodeIsAcceptedOnceThenRefused() throws Exception {
    TestServer.start();
    // Taken from System.nanoTime so that repeated runs against the server tend to use a different
    // account; the second code sent below with the same account is refused.
    int account = 5000 + (int) (System.nanoTime() % 100000);
    Ui.prefs().edit().putInt(PrefKeys.birthAccountKey, account).commit();
    Activity activity = Robolectric.setupActivity(ThousandActivity.class);
    InviteCodeDialog dialog = showInvite(activity);
    // A code of only spaces gets the empty-code toast.
    submitCode(dialog, "  ");
    assertEquals("请输入验证码", Ui.toast());

    submitCode(dialog, "1001");
    assertTrue(dialog.loadingDialog.isShowing());
    Ui.waitFor(() -> !dialog.isShowing());
    assertEquals("邀请成功", Ui.toast());
    assertEquals("[ok]", calls.toString());
    // Acceptance stores earnings of "3", sets inviteDialogKey and calls ok once before the dialog
    // closes.
    assertEquals("3", Ui.prefs().getString(PrefKeys.downloadScoreKey, ""));
    assertTrue(Ui.prefs().getBoolean(PrefKeys.inviteDialogKey, false));

    InviteCodeDialog again = showInvite(activity);
    submitCode(again, "1002");
    Ui.waitFor(() -> !again.loadingDialog.isShowing());
    assertEquals("邀请失败", Ui.toast());
    assertTrue(again.isShowing());
    again.findViewById(R.id.tv_closeInvite).performClick();
    assertFalse(again.isShowing());
    // Reading with a default of true shows that closing the refused dialog stored false.
    assertFalse(Ui.prefs().getBoolean(PrefKeys.inviteDialogKey, true));
    // Still only the one ok call, so a refusal does not reach the listener.
    assertEquals("[ok]", calls.toString());
  }

  @Test
  public void inviteCodeOfflineAsksForNetwork() {
    Ui.offline();
    InviteCodeDialog dialog = showInvite(Robolectric.setupActivity(ThousandActivity.class));
    submitCode(dialog, "1001");
    assertEquals("请检查网络", Ui.toast());
    assertFalse(dialog.loadingDialog.isShowing());
  }

  @Test
  public void sharePopupHandsEachTargetToTheListenerAndCancelOnlyCloses() {
    Activity activity = Robolectric.setupActivity(ThousandActivity.class);
    SharePopupWindow popup = new SharePopupWindow(activity, new Recorder(), 480);
    int[] targets = {R.id.ll_weixin, R.id.ll_weixinCenter, R.id.ll_qq, R.id.ll_sina, R.id.ll_sms,
        R.id.ll_qzone};
    for (int target : targets) {
      // The popup is shown again before each target because every target click dismisses it.
      popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
      popup.getContentView().findViewById(target).performClick();
      assertFalse(popup.isShowing());
    }
    assertEquals("[weixin, weixinCenter, qq, sina, sms, qzone]", calls.toString());
    popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    popup.getContentView().findViewById(R.id.bt_cancle).performClick();
    assertFalse(popup.isShowing());
    // Cancel closes the popup without a callback, so the list stays at six entries.
    assertEquals(6, calls.size());
  }
}
