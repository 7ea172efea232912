/*
 * Home screen that binds clicks on the refresh controls, five "limit" tiles, four "recommend"
 * tiles and six category tiles. On every resume it posts a market query to updateUrl and a user
 * check, holding the stored account id and the device id, to killUrl through HttpManager. Job
 * tiles pass a JobListProvider entry under "info" to JobDetailActivity, and category tiles pass a
 * "title" to ClassListActivity. The back key opens an ExitDialog showing the balance. ok() shows a
 * non-cancelable progress dialog and downloads an APK into the app's external files directory.
 */
package com.xiao.monkeydiscover.activity;

import a.a.a.e_2;
import a.a.a.f.b_2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.a.a.g;
import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.listener.OkListener;
import com.xiao.monkeydiscover.config.PrefKeys;
import com.xiao.monkeydiscover.config.UrlConfig;
import com.xiao.monkeydiscover.http.HttpManager;
import com.xiao.monkeydiscover.jobs.AppUtils;
import com.xiao.monkeydiscover.jobs.IntentUtil;
import com.xiao.monkeydiscover.jobs.JobListProvider;
import com.xiao.monkeydiscover.jobs.PrefsUtil;
import com.xiao.monkeydiscover.view.UpdateProgressDialog;
import com.xiao.monkeydiscover.view.ExitDialog;

import java.io.File;

public class MainActivity extends Activity implements View.OnClickListener,OkListener{
	/**
	 * The loading dialog is built once in onCreate and started by the refresh click.
	 */
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_main);
		bindClickListeners();
		dialog = AppUtils.getDialog(this);
	}

	/**
	 * Posts the fixed market name to updateUrl. The start, success and fail callbacks each receive
	 * this activity, so the result reaches the activity only through them.
	 */
	private void loadMarketData(){
		b_2 params = new b_2();
		params.put("market_name", "daybirthmoney_xiaomi_show_two");
		
		HttpManager.getInstance().getDataByPost(
				UrlConfig.updateUrl, params, 
				new MainStartCallback(this),
				new MainSuccessCallback(this),
				new MainFailCallback(this));
	}

	/**
	 * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
	 * has one, such as the main thread; ShowOkDialogTask runs one second later.
	 */
	final void scheduleUpdateDialog() {
		new Handler().postDelayed(new ShowOkDialogTask(this), 1000);
	}

	/**
	 * Must run after setContentView, because every id here is looked up in new_main; a missing one
	 * would make findViewById return null and the listener call throw.
	 */
	private void bindClickListeners() {
		((TextView)findViewById(R.id.tv_title)).setText(getResources().getString(R.string.app_name));
		findViewById(R.id.ll_refrshInvite).setOnClickListener(this);
		findViewById(R.id.ll_refrshInvite).setVisibility(View.VISIBLE);
		findViewById(R.id.tv_right).setOnClickListener(this);

		findViewById(R.id.ll_limitOne).setOnClickListener(this);
		findViewById(R.id.ll_limitTwo).setOnClickListener(this);
		findViewById(R.id.ll_limitThree).setOnClickListener(this);
		findViewById(R.id.ll_limitFour).setOnClickListener(this);
		findViewById(R.id.ll_limitFive).setOnClickListener(this);

		findViewById(R.id.ll_recommendOne).setOnClickListener(this);
		findViewById(R.id.ll_recommendTwo).setOnClickListener(this);
		findViewById(R.id.ll_recommendThree).setOnClickListener(this);
		findViewById(R.id.ll_recommendFour).setOnClickListener(this);

		findViewById(R.id.ll_linshi).setOnClickListener(this);
		findViewById(R.id.ll_jiazheng).setOnClickListener(this);
		findViewById(R.id.ll_chuandan).setOnClickListener(this);
		findViewById(R.id.ll_cuxiao).setOnClickListener(this);
		findViewById(R.id.ll_liyi).setOnClickListener(this);
		findViewById(R.id.ll_wenjuan).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// A fresh Bundle is made for each click, and only the branch taken fills it; refresh
		// clicks leave it unused.
		Bundle bundle = new Bundle();
		// The right-hand title label and the refresh bar both start the loading dialog and repeat
		// the same user check that onResume sends.
		if (v.getId() == R.id.tv_right || v.getId() == R.id.ll_refrshInvite) {
			AppUtils.startDialog(this,this.dialog);
			checkUserAcitivty();
		} else if (v.getId() == R.id.ll_limitOne) {

			// Each job tile builds a new JobListProvider and passes one entry under "info", the
			// key JobDetailActivity reads with getSerializableExtra.
			bundle.putSerializable("info", new JobListProvider().getLimitOne());
			IntentUtil.startActivity(this, JobDetailActivity.class, bundle, true);

		} else if (v.getId() == R.id.ll_limitTwo) {

			bundle.putSerializable("info", new JobListProvider().getLimitTwo());
			IntentUtil.startActivity(this, JobDetailActivity.class, bundle, true);

		} else if(v.getId() == R.id.ll_limitThree){

			bundle.putSerializable("info", new JobListProvider().getLimitThree());
			IntentUtil.startActivity(this, JobDetailActivity.class, bundle, true);

		}else if(v.getId() == R.id.ll_limitFour){

			bundle.putSerializable("info", new JobListProvider().getLimitFour());
			IntentUtil.startActivity(this, JobDetailActivity.class, bundle, true);

		}else if(v.getId() == R.id.ll_limitFive){

			bundle.putSerializable("info", new JobListProvider().getLimitFive());
			IntentUtil.startActivity(this, JobDetailActivity.class, bundle, true);

		}else if(v.getId() == R.id.ll_recommendOne){

			bundle.putSerializable("info", new JobListProvider().getRecommentOne());
			IntentUtil.startActivity(this, JobDetailActivity.class, bundle, true);

		}else if(v.getId() == R.id.ll_recommendTwo){

			bundle.putSerializable("info", new JobListProvider().getRecommentTwo());
			IntentUtil.startActivity(this, JobDetailActivity.class, bundle, true);

		}else if(v.getId() == R.id.ll_recommendThree){

			bundle.putSerializable("info", new JobListProvider().getRecommentThree());
			IntentUtil.startActivity(this, JobDetailActivity.class, bundle, true);

		} else if(v.getId() == R.id.ll_recommendFour){

			bundle.putSerializable("info", new JobListProvider().getRecommentFour());
			IntentUtil.startActivity(this, JobDetailActivity.class, bundle, true);

		}else if(v.getId() == R.id.ll_linshi){

			// Category tiles pass only a "title" string; a click on any id not matched here starts
			// nothing.
			bundle.putString("title", "临时工人");
			IntentUtil.startActivity(this, ClassListActivity.class, bundle, true);

		}else if(v.getId() == R.id.ll_jiazheng){

			bundle.putString("title", "家政家教");
			IntentUtil.startActivity(this, ClassListActivity.class, bundle, true);

		}else if(v.getId() == R.id.ll_chuandan){

			bundle.putString("title", "传单派发");
			IntentUtil.startActivity(this, ClassListActivity.class, bundle, true);

		}else if(v.getId() == R.id.ll_cuxiao){

			bundle.putString("title", "促销导购");
			IntentUtil.startActivity(this, ClassListActivity.class, bundle, true);

		}else if(v.getId() == R.id.ll_liyi){

			bundle.putString("title", "礼仪模特");
			IntentUtil.startActivity(this, ClassListActivity.class, bundle, true);

		}else if(v.getId() == R.id.ll_wenjuan){

			bundle.putString("title", "问卷调查");
			IntentUtil.startActivity(this, ClassListActivity.class, bundle, true);

		}

	}

	/**
	 * Both requests go out on every resume, including each return from a child activity, not only
	 * on first start.
	 */
	@Override
	public void onResume() {
		super.onResume();
		g.onResume(this);
		loadMarketData();
		checkUserAcitivty();
	}

	@Override
	public void onPause() {
		super.onPause();
		g.onPause(this);
	}

	private String getImei(){
		// TelephonyManager.getDeviceId needs the READ_PHONE_STATE permission; without it the
		// platform throws a SecurityException.
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE); //获取设备识别码，即IMEI号
		return tm.getDeviceId();
	}

	public void checkUserAcitivty(){
		// The int account id is sent as its decimal string under the key "acount", so 1024 is sent
		// as "1024".
		int userId = PrefsUtil.getInt(this, PrefKeys.birthAccountKey);
		b_2 params = new b_2();
		params.put("acount", String.valueOf(userId));
		params.put("imei", getImei());

		HttpManager.getInstance().getDataByPost(
				UrlConfig.killUrl, params, 
				new MainHttpStartListener(this),
				new MainHttpSuccessListener(this), new MainHttpFailListener(this));
	}

	private void showExchangeDialog() {
		// The dialog shows the balance as it stands at the moment of the back press.
		ExitDialog mExitDialog = new ExitDialog(this, R.style.MyDialog, AppUtils.getBalance(this));
		mExitDialog.setOkListener(new MainExitListener(this));
		mExitDialog.show();
	}

	// 点击返回键弹出对话框
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the default finish does not happen and only the
		// dialog's listener acts on it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExchangeDialog();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void ok() {
		// Called through OkListener. ApkDownloadCallback receives both the activity and this
		// dialog, so download results are reported back through them.
		UpdateProgressDialog dialog = new UpdateProgressDialog(this,R.style.MyDialog);
		dialog.show();
		// setCancelable still takes effect after show, so back presses and outside touches cannot
		// dismiss the dialog during the download.
		dialog.setCancelable(false);
		// The APK is saved as testapk.apk under getExternalFilesDir(null), the app's own external
		// files directory.
		new e_2().download(
				UrlConfig.daybirthApkUrl, 
				new File(getExternalFilesDir(null), "testapk.apk").getPath(),
				new ApkDownloadCallback(this, dialog));
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
