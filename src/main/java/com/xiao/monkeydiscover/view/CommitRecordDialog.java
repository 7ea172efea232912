/*
 * Shows a withdrawal-success dialog whose message puts the rounded amount in red. The amount comes
 * from the three-argument constructor, and onCreate builds the view and wires both buttons to
 * onClick. Touching outside the dialog does not close it. The confirm button calls the listener
 * from setOkListener without a null check, so that setter must be called before the dialog is
 * shown, and the dialog is cancelled afterwards.
 */
package com.xiao.monkeydiscover.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.jobs.MathUtil;
import com.xiao.monkeydiscover.listener.OkListener;

/**
 * 提现成功后的弹框
 *
 */
public class CommitRecordDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private OkListener okListener;
	/**
	 * Amount shown in the message; only the three-argument constructor sets it, and the other
	 * constructors leave it null.
	 */
	private Double money;

	public CommitRecordDialog(Context context) {
		super(context);
		this.context = context;
	}

	public CommitRecordDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	public CommitRecordDialog(Context context, int theme,Double money) {
		super(context, theme);
		this.context = context;
		this.money = money;
	}

	protected CommitRecordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		View view = View.inflate(context, R.layout.commit_record_dialog, null);
		// The view is built here rather than in the constructor, so findViewById results exist
		// only once onCreate has run, which happens when the dialog is first shown.
		setContentView(view);
		setCanceledOnTouchOutside(false);

		view.findViewById(R.id.tv_look).setOnClickListener(this);
		view.findViewById(R.id.tv_close).setOnClickListener(this);

		Window win = getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		// The dialog is 70% of the screen width, for example 756 px on a 1080 px wide display; the
		// height is left to the layout.
		params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
		win.setAttributes(params);
		
		String textString = "提现成功,金额" + MathUtil.round2(money) + "元,继续加油";
		// The span runs from just after "额" to just before the last "元", which covers the amount
		// alone. If round2 yields "12.5", "额" is at index 6 and the last "元" at index 11, so
		// characters 7 to 10 are red.
		int moneyStartIndex = textString.indexOf("额");
		int moneyEndIndex = textString.lastIndexOf("元");
		
		SpannableStringBuilder style = new SpannableStringBuilder(textString);
		ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.red));
		// EXCLUSIVE_INCLUSIVE means text later inserted at the span's end would also turn red,
		// while text inserted at its start would not.
		style.setSpan(span, moneyStartIndex+1, moneyEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		
		TextView commitMoney = (TextView) view.findViewById(R.id.tv_commitMoney);
		commitMoney.setText(style);
	}

	public void setOkListener(OkListener okListener) {
		this.okListener = okListener;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_look) {
			// 确定
			okListener.ok();
			// The listener runs first, while the dialog is still showing, and the dialog is
			// cancelled afterwards.
			cancel();
		} else if (v.getId() == R.id.tv_close) {
			// 关闭弹框
			cancel();
		}
	}

}
