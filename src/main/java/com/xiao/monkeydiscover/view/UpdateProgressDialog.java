/*
 * Shows download progress in one ProgressBar at 80% of the screen width. The bar is looked up in
 * initView, which runs from onCreate. setProgressBar may only be called after the dialog has been
 * shown, because before that the progressBar field is null.
 */
package com.xiao.monkeydiscover.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.xiao.monkeydiscover.R;

/**
 * 升级弹框
 *
 */
public class UpdateProgressDialog extends Dialog {

	private Context context;
	private ProgressBar progressBar;

	public UpdateProgressDialog(Context context) {
		super(context);
		this.context = context;
	}

	public UpdateProgressDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	protected UpdateProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		View view = View.inflate(context, R.layout.update_progress_dialog, null);
		setContentView(view);
		// Touching outside does not close the dialog, so it stays up until code dismisses it.
		setCanceledOnTouchOutside(false);
		
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);

		Window win = getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		// The dialog is 80% of the screen width, for example 864 px on a 1080 px wide display.
		params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
		win.setAttributes(params);
	}

	/**
	 * The max is set before the progress because ProgressBar clamps progress to the current max.
	 * For example, a total of 5000000 and 1250000 downloaded shows a quarter full. The sizes are
	 * ints, so totals are limited to Integer.MAX_VALUE.
	 */
	public void setProgressBar(int totalSize,int downloadSize) {
		progressBar.setMax(totalSize);
		progressBar.setProgress(downloadSize);
	}
	
}
