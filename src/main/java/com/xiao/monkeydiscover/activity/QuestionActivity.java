/*
 * Feedback form with a question text and a QQ number, both required to be non-empty after
 * trimming. When both are filled, the loading dialog starts and QuestionSubmitTask runs three
 * seconds later with this activity. Neither text is passed to the task or sent from this class.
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

public class QuestionActivity extends Activity implements View.OnClickListener {

	/**
	 * The inputs are package-visible rather than private, so QuestionSubmitTask, which receives
	 * this activity, can reach them.
	 */
	EditText questionInput;
	EditText qqInput;
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question);
		dialog = AppUtils.getDialog(this);
		initViews();
	}

	private void initViews() {
		((TextView) findViewById(R.id.tv_title)).setText("问题反馈");
		LinearLayout backView = (LinearLayout) findViewById(R.id.ll_back);
		backView.setOnClickListener(this);
		backView.setVisibility(View.VISIBLE);
		findViewById(R.id.tv_submitQuestion).setOnClickListener(this);
		questionInput = (EditText) findViewById(R.id.et_question);
		qqInput = (EditText) findViewById(R.id.et_qq);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_back) {
			finish();
		} else if (v.getId() == R.id.tv_submitQuestion) {
			this.submitFeedback();
		}
	}

	private void submitFeedback() {
		String question = questionInput.getText().toString().trim();
		String qq = qqInput.getText().toString().trim();
		// The question is checked first, so a form missing both fields shows only the
		// feedback-empty toast.
		if (StringUtil.isEmpty(question)) {
			ToastUtils.showToast(this, "反馈内容不能为空");
			return;
		}
		if (StringUtil.isEmpty(qq)) {
			ToastUtils.showToast(this, "QQ不能为空");
			return;
		}
		AppUtils.startDialog(this,dialog);

		// 3*1000 is 3000 ms, run on a Handler created on the main thread from onClick.
		new Handler().postDelayed(new QuestionSubmitTask(this), 3*1000);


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
