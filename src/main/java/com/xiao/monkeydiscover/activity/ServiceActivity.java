/*
 * Shows a help screen with rows for the version, replaying the guide, contact, questions and store
 * rating, and posts a request to UrlConfig.meUrl on open and on the refresh button. onCreate
 * builds the loading dialog, inflates the layout, wires each row to onClick, then calls loadData.
 * The dialog must exist before onClick can show it for the version row. loadData passes three
 * listener objects, each holding this activity, to HttpManager's POST call. When the network check
 * fails, nothing is sent and only a toast appears.
 */
package com.xiao.monkeydiscover.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.config.PrefKeys;
import com.xiao.monkeydiscover.config.UrlConfig;
import com.xiao.monkeydiscover.http.HttpManager;
import com.xiao.monkeydiscover.jobs.AppUtils;
import com.xiao.monkeydiscover.jobs.IntentUtil;
import com.xiao.monkeydiscover.jobs.NetworkUtils;
import com.xiao.monkeydiscover.jobs.PrefsUtil;
import com.xiao.monkeydiscover.jobs.ToastUtils;
import com.xiao.monkeydiscover.view.ContactDialog;

public class ServiceActivity extends Activity implements View.OnClickListener {

	private TextView versionText;

	private RelativeLayout commentLayout;
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created before any click can arrive, because the version row hands this dialog to
		// AppUtils.startDialog.
		loadingDialog = AppUtils.getDialog(this);

		setContentView(R.layout.service);

		initViews();
		loadData();
	}

	private void initViews() {
		TextView titleName = (TextView) findViewById(R.id.tv_title);
		titleName.setText("客服帮助");

		LinearLayout backBtn = (LinearLayout) findViewById(R.id.ll_back);
		backBtn.setOnClickListener(this);
		backBtn.setVisibility(View.VISIBLE);

		findViewById(R.id.ll_refrshInvite).setOnClickListener(this);
		findViewById(R.id.ll_refrshInvite).setVisibility(View.VISIBLE);

		findViewById(R.id.rl_iv_makeMoney).setOnClickListener(this);
		findViewById(R.id.rl_thousand).setOnClickListener(this);
		findViewById(R.id.rl_custom).setOnClickListener(this);
		findViewById(R.id.rl_question).setOnClickListener(this);
		findViewById(R.id.rl_currentVersion).setOnClickListener(this);
		findViewById(R.id.rl_comment).setOnClickListener(this);

		versionText = (TextView) findViewById(R.id.tv_version);
		// The version string is set once here and is not refreshed on resume.
		versionText.setText(AppUtils.getVersion(this));

		commentLayout = (RelativeLayout) findViewById(R.id.rl_comment);
		// The rating row and its divider are hidden only when the stored flag equals the string
		// "2"; any other stored value leaves them visible. Calling equals on the literal means a
		// null from PrefsUtil gives false instead of an exception.
		if ("2".equals(PrefsUtil.getString(this, PrefKeys.commentSharedKey))) {
			commentLayout.setVisibility(View.GONE);
			findViewById(R.id.commentLine).setVisibility(View.GONE);
		}
	}

	private void loadData() {
		// Without a connection no request is sent. A retry comes from the refresh button, which
		// calls this method again.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, "请检查网络");
		} else {
			HttpManager.getInstance().getDataByPost(UrlConfig.meUrl,
					new ServiceStartListener(ServiceActivity.this),
					new ServiceQqFetchCallback(ServiceActivity.this),
					new ServiceFailCallback(ServiceActivity.this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_iv_makeMoney:
			// Clearing firstEnterKey makes SplashActivity build its guide pages again instead of
			// taking its timed path. The bundle also carries firstFlagKey set to 1.
			PrefsUtil.putBoolean(this, PrefKeys.firstEnterKey, false);
			Bundle bundle = new Bundle();
			bundle.putInt(PrefKeys.firstFlagKey, 1);
			IntentUtil.startActivity(this, SplashActivity.class, bundle, true);
			break;
		case R.id.rl_thousand:
			IntentUtil.startActivity(this, ThousandActivity.class, null, true);
			break;
		case R.id.rl_custom:
			new ContactDialog(this, R.style.MyDialog).show();
			break;
		case R.id.rl_question:
			IntentUtil.startActivity(this, QuestionActivity.class, null, true);
			break;
		case R.id.rl_currentVersion:
			// The dialog is shown and LatestVersionToast is posted to run 2500 ms later on a
			// Handler bound to this UI thread. No request is made on this path.
			AppUtils.startDialog(this, loadingDialog);
			new Handler().postDelayed(new LatestVersionToast(this), 2500);
			break;
		case R.id.ll_back:
			finish();
			break;

		case R.id.ll_refrshInvite:
			// Re-runs the same network check and POST that onCreate started.
			loadData();
			break;

		case R.id.rl_comment:
			openMarket();
			break;
		}
	}

	/*
	 * 跳到Google Play
	 */
	private void openMarket() {
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtils.showToast(this, "未找到应用市场");
		}
	}
}
