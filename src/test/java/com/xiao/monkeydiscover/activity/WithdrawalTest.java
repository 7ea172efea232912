/*
 * Runs one scenario, checkThenSave, for each withdrawal or exchange screen. Each call passes the
 * screen's submit id, its input ids with the amount last, the prompts expected for each empty
 * field, the low-amount toast and the record type. Earnings are set in prefs, toasts come back
 * from submit, saved records from RecordStore, and the balance from AppUtils.
 */
package com.xiao.monkeydiscover.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.Ui;
import com.xiao.monkeydiscover.bean.CommitMoneyInfo;
import com.xiao.monkeydiscover.config.PrefKeys;
import com.xiao.monkeydiscover.db.RecordStore;
import com.xiao.monkeydiscover.jobs.AppUtils;
import com.xiao.monkeydiscover.view.CommitRecordDialog;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The five withdrawal and exchange screens: each check in order, then the saved record, the
 * cleared inputs, the success dialog and its way to the convert history.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {

  /**
   * Resolves a string resource through the application so expected prompts match the text the
   * screens load.
   */
  private static String s(int id) {
    return RuntimeEnvironment.getApplication().getString(id);
  }

  private static void setEarnings(String amount) {
    Ui.prefs().edit().putString(PrefKeys.downloadScoreKey, amount).commit();
  }

  /** Fills the fields (the amount last), taps submit and returns the toast shown. */
  private static String submit(Activity activity, int submitId, int[] fields, String... values) {
    for (int i = 0; i < fields.length; i++) {
      // Fields with no matching value are typed empty, so passing a prefix of the valid values
      // leaves the later fields blank.
      Ui.type(activity, fields[i], i < values.length ? values[i] : "");
    }
    Ui.click(activity, submitId);
    return Ui.toast();
  }

  private static void checkThenSave(Class<? extends Activity> screen, int submitId, int[] fields,
      String[] emptyPrompts, String lowAmountToast, String type) throws Exception {
    setEarnings("80");
    Activity activity = Robolectric.setupActivity(screen);
    String[] valid = new String[fields.length];
    // Every field except the last gets its own digit string, and the last field, the amount, is
    // set separately for each case below.
    for (int i = 0; i < fields.length - 1; i++) {
      valid[i] = "1380000" + i;
    }
    // With filled values given, the first blank field has index filled, so emptyPrompts[filled] is
    // expected; for example filled 0 leaves every field blank and expects the first prompt. This
    // shows the checks run in field order and stop at the first blank field.
    for (int filled = 0; filled < fields.length; filled++) {
      String[] some = Arrays.copyOf(valid, filled);
      assertEquals(emptyPrompts[filled],
          submit(activity, submitId, fields, some));
    }
    // 49 is below the 50 minimum, "." is not a number, and balance 40 against 60 or balance 80
    // against 100 each fail with their own text, while no record gets saved.
    valid[fields.length - 1] = "49";
    assertEquals(lowAmountToast, submit(activity, submitId, fields, valid));
    valid[fields.length - 1] = ".";
    assertEquals(s(R.string.money_invalid), submit(activity, submitId, fields, valid));
    setEarnings("40");
    valid[fields.length - 1] = "60";
    assertEquals("账户余额不足50元", submit(activity, submitId, fields, valid));
    setEarnings("80");
    valid[fields.length - 1] = "100";
    assertEquals("账户余额不足100元", submit(activity, submitId, fields, valid));
    assertEquals(0, RecordStore.getCommitRecord(activity).size());

    valid[fields.length - 1] = "60";
    submit(activity, submitId, fields, valid);
    // A valid submit shows a loading dialog, and the record appears only once the dialog has
    // closed after 2000 ms.
    Dialog loading = ShadowDialog.getLatestDialog();
    assertTrue(loading.isShowing());
    Ui.runFor(2000);
    assertFalse(loading.isShowing());
    List<CommitMoneyInfo> records = RecordStore.getCommitRecord(activity);
    assertEquals(1, records.size());
    assertEquals(type, records.get(0).getCommitType());
    assertEquals(60, records.get(0).getMoney(), 0);
    // Earnings of 80 less the 60 just saved leave 20.
    assertEquals(20, AppUtils.getBalance(activity), 1e-9);
    for (int field : fields) {
      assertEquals("", Ui.text(activity, field));
    }
    CommitRecordDialog done = (CommitRecordDialog) ShadowDialog.getLatestDialog();
    assertEquals("提现成功,金额60.00元,继续加油",
        ((TextView) done.findViewById(R.id.tv_commitMoney)).getText().toString());
    done.findViewById(R.id.tv_look).performClick();
    assertFalse(done.isShowing());
    assertEquals(".activity.ConvertHistoryActivity", Ui.nextScreen(activity));

    setEarnings("140");
    // Earnings of 140 keep the balance at 80 after the first 60 record, so the balance check
    // cannot be why no second record appears; only the back press can.
    Activity left = Robolectric.setupActivity(screen);
    submit(left, submitId, fields, valid);
    left.onBackPressed();
    Ui.runFor(2000);
    assertEquals("leaving before the delay saves nothing", 1,
        RecordStore.getCommitRecord(activity).size());
  }

  @Test
  public void alipay() throws Exception {
    checkThenSave(AlipayActivity.class, R.id.tv_submit,
        new int[] {R.id.et_alipayAcount, R.id.et_alipayName, R.id.et_money},
        new String[] {s(R.string.alipay_acount), s(R.string.name_empty),
            s(R.string.money_empty)},
        "提现金额不能低于50元", "提现到支付宝");
  }

  @Test
  public void bank() throws Exception {
    checkThenSave(BankActivity.class, R.id.tv_submit,
        new int[] {R.id.et_bankAcount, R.id.et_name, R.id.et_bankName, R.id.et_money},
        new String[] {s(R.string.bank_empty), s(R.string.bank_name_empty),
            s(R.string.open_bankname_empty),
            s(R.string.money_empty)},
        "提现金额不能低于50元", "银行卡提现");
  }

  @Test
  public void weiXin() throws Exception {
    checkThenSave(WeiXinWalletActivity.class, R.id.tv_weixinSubmit,
        new int[] {R.id.et_weixinAcount, R.id.et_weiXinmoney},
        new String[] {s(R.string.weixin_empty), s(R.string.money_empty)}, "提现金额不能低于50元",
        "提现到微信钱包");
  }

  @Test
  public void qqCoin() throws Exception {
    // The empty-amount prompt here is a literal rather than a resource, and its low-amount text
    // differs from the withdrawal screens.
    checkThenSave(QqCoinActivity.class, R.id.tv_qqSubmit,
        new int[] {R.id.et_qqAcount, R.id.et_qqNum},
        new String[] {s(R.string.qq_empty), "兑换金额不能为空"}, "兑换金额不能低于50元", "兑换Q币");
  }

  @Test
  public void phone() throws Exception {
    checkThenSave(PhoneActivity.class, R.id.tv_phoneSubmit,
        new int[] {R.id.et_phoneNumber, R.id.et_phoneName, R.id.et_phoneMoney},
        new String[] {s(R.string.phone_empty), s(R.string.phone_name_empty),
            s(R.string.money_empty)},
        "充值金额不能低于50元", "兑换话费");
  }
}
