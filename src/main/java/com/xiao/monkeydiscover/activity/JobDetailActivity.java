/*
 * Shows the details of one job, passed as the Serializable "info" extra. onCreate only starts the
 * loading dialog and sends message 0 to a JobDetailHandler after two seconds. Nothing in this
 * class calls bindViews, which fills every text view from the job and wires the back and call
 * buttons. bindViews is package-visible and final, and the handler that receives this activity
 * runs once the delay ends.
 */
package com.xiao.monkeydiscover.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.bean.ZhiWeiInfo;
import com.xiao.monkeydiscover.jobs.AppUtils;

public class JobDetailActivity extends Activity implements View.OnClickListener{

	private ZhiWeiInfo zhiWeiInfo;
	Dialog dialog;
	
	/**
	 * Built during field initialisation, before onCreate runs, so it already exists when the
	 * delayed message is sent.
	 */
	Handler handler = new JobDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_detail);
		Intent intent = getIntent();
		// bindViews and onClick read this without a null check, so the extra must be present and
		// hold a ZhiWeiInfo.
		zhiWeiInfo = (ZhiWeiInfo) intent.getSerializableExtra("info");
		dialog = AppUtils.getDialog(this);
		AppUtils.startDialog(this,dialog);
		// 2*1000 ms keeps the loading dialog up for two seconds before message 0 reaches the
		// handler.
		handler.sendEmptyMessageDelayed(0, 2*1000);
		
	}

	/**
	 * Every lookup targets the job_detail layout, so this must run after onCreate's
	 * setContentView.
	 */
	final void bindViews() {
		((TextView)findViewById(R.id.tv_title)).setText(getResources().getString(R.string.app_name));
		LinearLayout backView = (LinearLayout)findViewById(R.id.ll_back);
		backView.setOnClickListener(this);
		backView.setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id.tv_zhiweiName)).setText(zhiWeiInfo.getZhiweiName());
		((TextView)findViewById(R.id.tv_diQu)).setText(zhiWeiInfo.getDiQu());
		((TextView)findViewById(R.id.tv_publishTime)).setText(zhiWeiInfo.getPublishTime());
		((TextView)findViewById(R.id.tv_lookNumber)).setText(zhiWeiInfo.getLookNumber());
		((TextView)findViewById(R.id.tv_money)).setText(zhiWeiInfo.getMoney());
		((TextView)findViewById(R.id.tv_workTime)).setText(zhiWeiInfo.getWorkTime());
		((TextView)findViewById(R.id.tv_companyName)).setText(zhiWeiInfo.getCompanyName());
		((TextView)findViewById(R.id.tv_zhaoNumber)).setText(zhiWeiInfo.getZhaoNumber());
		((TextView)findViewById(R.id.tv_relName)).setText(zhiWeiInfo.getRelationPerson());
		((TextView)findViewById(R.id.tv_phone)).setText(zhiWeiInfo.getPhone());
		// Only the call label and the back bar get this listener, and onClick tells them apart by
		// view id.
		findViewById(R.id.tv_callPhone).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_jobDescription)).setText(zhiWeiInfo.getPositionDescrition());
		((TextView)findViewById(R.id.tv_guimo)).setText(zhiWeiInfo.getGuimo());
		((TextView)findViewById(R.id.tv_xingzhi)).setText(zhiWeiInfo.getXingzhi());
		((TextView)findViewById(R.id.tv_hangye)).setText(zhiWeiInfo.getHangye());
		((TextView)findViewById(R.id.tv_address)).setText(zhiWeiInfo.getCompanyAddress());
		((TextView)findViewById(R.id.tv_introduce)).setText(zhiWeiInfo.getIntroduce());
	}

    @Override
    public void onClick(View v) {
    	if(v.getId() == R.id.tv_callPhone){
    		// The stored phone is trimmed before it goes into the tel: URI, so " 123 " becomes
    		// tel:123. ACTION_DIAL only opens the dialer with the number filled in and places no
    		// call.
    		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + zhiWeiInfo.getPhone().trim()));  
    		startActivity(intent);
    	}else if(v.getId() == R.id.ll_back){
    		finish();
    	}
    }


}
