/*
 * Screen for withdrawing to an Alipay account. A submit click runs submitWithdraw, which checks
 * the three inputs and the stored balance and stops at the first failure with a toast. Only when
 * every check passes does startWithdraw show the dialog and post an AlipayWithdrawTask to run two
 * seconds later. showSuccessDialog and clearInputs are package-visible, so helper classes in this
 * package such as AlipayWithdrawTask and AlipayOkListener can reach them.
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
 * 支付宝提现
 */
public class AlipayActivity extends Activity implements OnClickListener {

    private EditText accountInput;
    private EditText nameInput;
    private EditText moneyInput;
    /**
     * Dialog from AppUtils.getDialog, created once in onCreate and shown when a withdrawal starts.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built before the layout is set, so it already exists by the time any
        // submit click can reach startWithdraw.
        dialog = AppUtils.getDialog(AlipayActivity.this);
        setContentView(R.layout.alipay);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("支付宝提现");
        LinearLayout backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this);
        backLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_submit).setOnClickListener(this);

        accountInput = (EditText) findViewById(R.id.et_alipayAcount);
        nameInput = (EditText) findViewById(R.id.et_alipayName);
        moneyInput = (EditText) findViewById(R.id.et_money);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            this.finish();
        } else if (id == R.id.tv_submit) {
            submitWithdraw();
        }
    }

    /**
     * 提交
     */
    private void submitWithdraw() {
        String alipayAcount = accountInput.getText().toString().trim();
        String name = nameInput.getText().toString().trim();
        String money = moneyInput.getText().toString().trim();
        // Checks run in order, and the first failing one shows its toast and returns, so each
        // click shows at most one message. Example: account filled, name empty and money "abc"
        // shows only the name message.
        if (StringUtil.isEmpty(alipayAcount)) {
            ToastUtils.showToast(this, getString(R.string.alipay_acount));
            return;
        } else if (StringUtil.isEmpty(name)) {
            ToastUtils.showToast(this, getString(R.string.name_empty));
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
        startWithdraw(Double.valueOf(money));
    }

    /**
     * 开始提现
     */
    private void startWithdraw(double money) {
        AppUtils.startDialog(this, dialog);
        // The Handler is created on the main thread, so the task runs there about 2000 ms later.
        new Handler().postDelayed(new AlipayWithdrawTask(this, money), 2000);
    }

    /**
     * 显示提现成功
     */
    final void showSuccessDialog(double money) {
        // This local variable shadows the dialog field. The success dialog gets the amount and an
        // AlipayOkListener bound to this activity.
        CommitRecordDialog dialog = new CommitRecordDialog(AlipayActivity.this,
                R.style.MyDialog, money);
        dialog.setOkListener(new AlipayOkListener(this));
        dialog.show();
    }

    /**
     * 清空输入框
     */
    final void clearInputs() {
        accountInput.setText("");
        moneyInput.setText("");
        nameInput.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes this activity to com.a.a.g.onResume after the framework resume; onPause below
        // mirrors it with com.a.a.g.onPause.
        com.a.a.g.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.a.a.g.onPause(this);
    }

}
