/*
 * Shows an update prompt with a single confirm button at 70% of the screen width. Touching outside
 * the dialog does not close it. Tapping confirm calls the listener from setOkListener and then
 * cancels the dialog, so that setter must be called before the dialog can be confirmed.
 */
package com.xiao.monkeydiscover.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.listener.OkListener;

/**
 * 升级弹框
 *
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private OkListener okListener;

	public UpdateDialog(Context context) {
		super(context);
		this.context = context;
	}

	public UpdateDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	protected UpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		View view = View.inflate(context, R.layout.update_dialog, null);
		setContentView(view);
		// Outside touches are ignored, so the confirm button is the only button that closes the
		// dialog.
		setCanceledOnTouchOutside(false);

		view.findViewById(R.id.tv_iKnow).setOnClickListener(this);

		Window win = getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		// The dialog is 70% of the screen width, for example 756 px on a 1080 px wide display.
		params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
		win.setAttributes(params);
	}

	public void setOkListener(OkListener okListener) {
		this.okListener = okListener;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_iKnow) {
			// 确定
			okListener.ok();
			// The listener runs before the cancel, while the dialog is still showing.
			cancel();
		} 
	}

}
