/*
 * Shows an exit-confirmation dialog at 70% of the screen width that does not close on outside
 * touches. The close button cancels the dialog. The confirm button only calls the listener from
 * setOkListener and leaves the dialog open, so that listener must be set before the confirm button
 * can be tapped.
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
 * 退出弹框
 * 
 */
public class ExitDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private OkListener okListener;
	private Double money;

	public ExitDialog(Context context) {
		super(context);
		this.context = context;
	}

	public ExitDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	public ExitDialog(Context context, int theme,Double money) {
		super(context, theme);
		this.context = context;
		this.money = money;
	}

	protected ExitDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		View view = View.inflate(context, R.layout.exit_dialog, null);
		setContentView(view);
		// Touching outside does not close the dialog, so the two buttons and the back key are the
		// ways out.
		setCanceledOnTouchOutside(false);

		view.findViewById(R.id.tv_iKnow).setOnClickListener(this);
		view.findViewById(R.id.tv_close).setOnClickListener(this);

		Window win = getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
		win.setAttributes(params);
	}

	public void setOkListener(OkListener okListener) {
		this.okListener = okListener;
	}

	@Override
	public void onClick(View v) {
		// Unlike the close branch, this branch does not cancel the dialog, so the dialog stays
		// shown unless the listener's code dismisses it or ends its window.
		if (v.getId() == R.id.tv_iKnow) {
			// 确定
			okListener.ok();
		} else if (v.getId() == R.id.tv_close) {
			// 关闭弹框
			cancel();
		}
	}

}
