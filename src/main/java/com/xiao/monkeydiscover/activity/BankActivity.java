/*
 * Screen for withdrawing to a bank card. It follows the same path as AlipayActivity, with a fourth
 * input for the bank name. A submit click runs submitWithdraw, which checks the four inputs and
 * the balance and stops at the first failure with a toast. Only a full pass reaches startWithdraw,
 * which shows the dialog and posts a BankWithdrawTask to run two seconds later. clearInputs and
 * showSuccessDialog are package-visible for helper classes in this package.
 */
package com.xiao.monkeydiscover.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.jobs.AppUtils;
import com.xiao.monkeydiscover.jobs.StringUtil;
import com.xiao.monkeydiscover.jobs.ToastUtils;
import com.xiao.monkeydiscover.view.CommitRecordDialog;

/**
 * 银行卡提现
 */
public class BankActivity extends Activity implements OnClickListener {

    private EditText bankAccountInput;
    private EditText nameInput;
    private EditText bankNameInput;
    private EditText moneyInput;

    /**
     * Created at the end of onCreate. It is still in place before any click, because clicks are
     * delivered only after onCreate returns.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank);
        initViews();
        dialog = AppUtils.getDialog(BankActivity.this);
    }

    /**
     * 初始化输入框
     */
    private void initViews() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("银行卡提现");
        LinearLayout backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this);
        backLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_submit).setOnClickListener(this);

        bankAccountInput = (EditText) findViewById(R.id.et_bankAcount);
        nameInput = (EditText) findViewById(R.id.et_name);
        bankNameInput = (EditText) findViewById(R.id.et_bankName);
        moneyInput = (EditText) findViewById(R.id.et_money);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            BankActivity.this.finish();
        } else if (id == R.id.tv_submit) {
            submitWithdraw();
        }
    }

    /**
     * 提交
     */
    private void submitWithdraw() {
        String bankAcount = bankAccountInput.getText().toString().trim();
        String name = nameInput.getText().toString().trim();
        String bankName = bankNameInput.getText().toString().trim();
        String money = moneyInput.getText().toString().trim();
        // The order fixes which message wins: account, holder name, bank name, then the amount
        // checks. Example: every field filled but amount "30" shows the 50-yuan minimum message.
        if (StringUtil.isEmpty(bankAcount)) {
            ToastUtils.showToast(this, getString(R.string.bank_empty));
            return;
        } else if (StringUtil.isEmpty(name)) {
            ToastUtils.showToast(this, getString(R.string.bank_name_empty));
            return;
        } else if (StringUtil.isEmpty(bankName)) {
            ToastUtils.showToast(this, getString(R.string.open_bankname_empty));
            return;
        } else if (StringUtil.isEmpty(money)) {
            ToastUtils.showToast(this, getString(R.string.money_empty));
            return;
        } else if (!StringUtil.isNumber(money)) {
            ToastUtils.showToast(this, getString(R.string.money_invalid));
            return;
        } else if (Double.valueOf(money) < 50) {
            ToastUtils.showToast(this, "提现金额不能低于50元");
            return;
        } else if (AppUtils.getBalance(this) < 50) {
            ToastUtils.showToast(this, "账户余额不足50元");
            return;
        } else if (AppUtils.getBalance(this) < Double.valueOf(money)) {
            ToastUtils.showToast(this, "账户余额不足" + money + "元");
            return;
        }
        // The amount string, already validated above, is parsed once more here to pass a double.
        startWithdraw(Double.valueOf(money));
    }

    /**
     * 开始提现
     */
    private void startWithdraw(double money) {
        AppUtils.startDialog(this, dialog);
        // The Handler belongs to the main thread's looper, so BankWithdrawTask runs there about
        // 2000 ms later.
        new Handler().postDelayed(new BankWithdrawTask(this, money), 2000);
    }

    /**
     * 清空输入框
     */
    final void clearInputs() {

        // Empties all four inputs; the order of these calls makes no difference.
        bankAccountInput.setText("");
        moneyInput.setText("");
        bankNameInput.setText("");
        nameInput.setText("");

    }

    /**
     * 显示提现成功
     */
    final void showSuccessDialog(double money) {
        // This local variable shadows the dialog field. The success dialog shows the amount and
        // uses a BankOkListener bound to this activity.
        CommitRecordDialog dialog = new CommitRecordDialog(BankActivity.this, R.style.MyDialog,
                money);
        dialog.setOkListener(new BankOkListener(this));
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes this activity to com.a.a.g.onResume after the framework resume; onPause below
        // mirrors it.
        com.a.a.g.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.a.a.g.onPause(this);
    }

}
