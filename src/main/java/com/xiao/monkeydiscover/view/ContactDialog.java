/*
 * Shows a contact dialog whose text line shows a value read from preferences under qqSharedTwoKey.
 * Touching outside the dialog does not close it, and the dialog is 70% of the screen width. The
 * confirm button cancels the dialog. Tapping the contact row calls g.onEvent and passes the same
 * stored value to AppUtils.copyToBorad.
 */
package com.xiao.monkeydiscover.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.a.a.g;
import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.config.PrefKeys;
import com.xiao.monkeydiscover.jobs.AppUtils;
import com.xiao.monkeydiscover.jobs.PrefsUtil;

/**
 * 联系客服弹框
 * 
 */
public class ContactDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private TextView qqText;
	private TextView weixinText;

	public ContactDialog(Context context) {
		super(context);
		this.context = context;
	}

	public ContactDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	protected ContactDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		View view = View.inflate(context, R.layout.contact_dialog, null);
		setContentView(view);
		setCanceledOnTouchOutside(false);

		view.findViewById(R.id.tv_iKnow).setOnClickListener(this);
		view.findViewById(R.id.ll_contactQQ).setOnClickListener(this);
		view.findViewById(R.id.ll_contactWeiXin).setOnClickListener(this);
		qqText = (TextView) view.findViewById(R.id.tv_QQContent);
		// The value is read when the view is built, and onClick reads it again. Both show the same
		// string only if the preference is unchanged in between.
		qqText.setText("客服-小电：" + PrefsUtil.getString(context, PrefKeys.qqSharedTwoKey));

		Window win = getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
		win.setAttributes(params);
	}

	@Override
	public void onClick(View v) {
		// Clicks from any view id not matched below fall through and do nothing.
		if (v.getId() == R.id.tv_iKnow) {
			// 确定
			cancel();
		} else if (v.getId() == R.id.ll_contactQQ) {
			// QQ复制
			g.onEvent(context, "custom_qq");
			AppUtils.copyToBorad(context, PrefsUtil.getString(context, PrefKeys.qqSharedTwoKey));
		}
	}

}
