/*
 * Form for exchanging the stored balance for phone credit: number, name and amount are checked in
 * a fixed order, and the first failing check shows a toast and stops. A valid request starts the
 * loading dialog, and two seconds later PhoneExchangeTask runs with the amount and this activity.
 * That task can use the package-visible showResultDialog and clearInputs. Only the amount leaves
 * submitExchange; number and name are checked only for emptiness.
 */
package com.xiao.monkeydiscover.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.g;
import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.jobs.AppUtils;
import com.xiao.monkeydiscover.jobs.StringUtil;
import com.xiao.monkeydiscover.jobs.ToastUtils;
import com.xiao.monkeydiscover.view.CommitRecordDialog;

public class PhoneActivity extends Activity implements View.OnClickListener {

	private EditText phoneNumberInput;
	private EditText phoneNameInput;
	private EditText phoneMoneyInput;
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dialog = AppUtils.getDialog(this);
		setContentView(R.layout.phone);

		initViews();
	}

	private void initViews() {
		((TextView) findViewById(R.id.tv_title)).setText("兑换话费");
		LinearLayout backView = (LinearLayout) findViewById(R.id.ll_back);
		backView.setOnClickListener(this);
		backView.setVisibility(View.VISIBLE);
		findViewById(R.id.tv_phoneSubmit).setOnClickListener(this);
		phoneNumberInput = (EditText) findViewById(R.id.et_phoneNumber);
		phoneNameInput = (EditText) findViewById(R.id.et_phoneName);
		phoneMoneyInput = (EditText) findViewById(R.id.et_phoneMoney);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_back) {
			finish();
		} else if (v.getId() == R.id.tv_phoneSubmit) {
			this.submitExchange();
		}
	}

	/**
	 * The checks run in this order: empty number, empty name, empty amount, non-numeric amount,
	 * amount below 50, balance below 50, balance below amount. For example, amount "80" with
	 * balance 60 passes the first six and fails the last with "账户余额不足80元".
	 */
	private void submitExchange() {
		String number = phoneNumberInput.getText().toString().trim();
		String name = phoneNameInput.getText().toString().trim();
		String money = phoneMoneyInput.getText().toString().trim();
		if (StringUtil.isEmpty(number)) {
			ToastUtils
					.showToast(this, getString(R.string.phone_empty));
			return;
		}
		if (StringUtil.isEmpty(name)) {
			ToastUtils.showToast(this,
					getString(R.string.phone_name_empty));
			return;
		}
		if (StringUtil.isEmpty(money)) {
			ToastUtils
					.showToast(this, getString(R.string.money_empty));
			return;
		}
		if (!StringUtil.isNumber(money)) {
			ToastUtils.showToast(this, getString(R.string.money_invalid));
			return;
		}
		// 50 is the inclusive minimum, so 49.9 is refused and 50 passes.
		if (Double.valueOf(money) < 50){
			ToastUtils
					.showToast(this, "充值金额不能低于50元");
			return;
		}
		// With the amount already at least 50, a balance under 50 would also fail the next check;
		// this check only gives it its own message.
		if (AppUtils.getBalance(this) < 50){
			ToastUtils
					.showToast(this, "账户余额不足50元");
			return;
		}
		// The balance is read again here, and an equal balance passes, so 50 against 50 goes
		// through.
		if (AppUtils.getBalance(this) < Double.valueOf(money)){
			ToastUtils
					.showToast(this, "账户余额不足" + money + "元");
			return;
		}
		this.startExchange(Double.valueOf(money));
	}

	private void startExchange(final double exchangeMoney) {
		// Called from onClick on the main thread, so the new Handler posts PhoneExchangeTask to
		// the main looper, where it runs after 2000 ms while the loading dialog stays up.
		AppUtils.startDialog(this, dialog);

		new Handler().postDelayed(new PhoneExchangeTask(this, exchangeMoney), 2000L);
	}

	/**
	 * 显示操作结果
	 */
	final void showResultDialog(double money) {
		// Not called within this class. The dialog receives the amount, and its OK listener is a
		// PhoneHistoryListener built with this activity.
		CommitRecordDialog mResultDialog = new CommitRecordDialog(this, R.style.MyDialog, money);
		mResultDialog.setOkListener(new PhoneHistoryListener(
				this));
		mResultDialog.show();
	}

	/**
	 * Empties all three fields. Nothing in this class calls it, so it is reached from outside,
	 * through this activity.
	 */
	final void clearInputs() {
		phoneNumberInput.setText("");
		phoneNameInput.setText("");
		phoneMoneyInput.setText("");
	}

	@Override
	public void onResume() {
		super.onResume();
		g.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		g.onPause(this);
	}

}
