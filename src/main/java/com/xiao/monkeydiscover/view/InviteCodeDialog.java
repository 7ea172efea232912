/*
 * Collects an invite code and posts it with the stored account number to UrlConfig.inviteUrl.
 * Close stores inviteDialogKey as false and cancels. Submit rejects blank input, checks the
 * network and then sends. Three listener classes take this dialog and read its package-private
 * context, okListener and loadingDialog fields. Together they show the loading dialog, then hide
 * it and report the result, and on success they call the listener set through setOnRevice.
 */
package com.xiao.monkeydiscover.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.config.PrefKeys;
import com.xiao.monkeydiscover.config.UrlConfig;
import com.xiao.monkeydiscover.http.HttpManager;
import com.xiao.monkeydiscover.jobs.AppUtils;
import com.xiao.monkeydiscover.jobs.PrefsUtil;
import com.xiao.monkeydiscover.jobs.ToastUtils;
import com.xiao.monkeydiscover.jobs.NetworkUtils;
import com.xiao.monkeydiscover.listener.OkListener;

import a.a.a.f.b_2;

/**
 * 邀请码弹框
 * 
 */
public class InviteCodeDialog extends Dialog implements View.OnClickListener {

	/**
	 * These fields have package visibility because the Invite*Listener classes read them directly.
	 */
	Context context;
	OkListener okListener;
	Dialog loadingDialog;
	private EditText codeInput;

	public InviteCodeDialog(Context context) {
		super(context);
		this.context = context;
	}

	public InviteCodeDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	protected InviteCodeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		// The loading dialog is created here, and the start, success and fail listeners show and
		// cancel it. A request therefore needs onCreate to have run, which holds because the
		// submit button exists only after it.
		loadingDialog = AppUtils.getDialog(context);
		View view = View.inflate(context, R.layout.invitecode_dialog, null);
		setContentView(view);
		setCanceledOnTouchOutside(false);

		view.findViewById(R.id.tv_revice).setOnClickListener(this);
		view.findViewById(R.id.tv_closeInvite).setOnClickListener(this);

		codeInput = (EditText) view.findViewById(R.id.et_weixinAcount);

		Window win = getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
		win.setAttributes(params);
	}

	public void setOnRevice(OkListener okListener) {
		this.okListener = okListener;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_closeInvite) {
			// Closing stores false under inviteDialogKey, and a successful invite stores true
			// under the same key.
			PrefsUtil.putBoolean(context, PrefKeys.inviteDialogKey, false);
			cancel();
		} else if (v.getId() == R.id.tv_revice) {
			// The emptiness check trims the input, but the untrimmed text is sent, so " ab " goes
			// out with its spaces.
			if ("".equals(codeInput.getText().toString().trim())) {
				ToastUtils.showToast(context, "请输入验证码");
			} else {
				submitCode(codeInput.getText().toString());
			}
		}
	}

	private void submitCode(String inputCode) {
		// With no network the request is never made, so no listener runs and the loading dialog is
		// never shown.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showToast(context, "请检查网络");
			return;
		}
		// The account is stored as an int and sent as its decimal string.
		String byAccount = String.valueOf(PrefsUtil.getInt(context, PrefKeys.birthAccountKey));
		b_2 params = new b_2();
		params.put("inviteAcount", inputCode);
		params.put("byAcount", byAccount);
		// New listener objects are made for each submission, and each holds this dialog so it can
		// reach its fields once the response arrives.
		HttpManager.getInstance().getDataByPost(UrlConfig.inviteUrl, params, new InviteStartListener(this), new InviteSuccessListener(this), new InviteFailListener(this));
	}
}
