/*
 * Shows a web page whose address arrives in the "URL" intent extra, inside a WebView with
 * JavaScript turned on. Page events go to HfiveWebViewClient and HfiveWebChromeClient, and both
 * are built with this activity. onCreate wires the back bar to finish the activity. It then either
 * shows a toast when there is no network, or starts the loading dialog and loads the page.
 */
package com.xiao.monkeydiscover.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.jobs.AppUtils;
import com.xiao.monkeydiscover.jobs.NetworkUtils;
import com.xiao.monkeydiscover.jobs.ToastUtils;

public class HfiveActivity extends Activity implements View.OnClickListener{

	private String url;
	WebView webView;
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_center);
		
		// With no "URL" extra this is null, and it is still handed to loadPage when the network is
		// up.
		url = getIntent().getStringExtra("URL");
		webView = (WebView)this.findViewById(R.id.webView);
		dialog = AppUtils.getDialog(this);
		
		LinearLayout backView = (LinearLayout)findViewById(R.id.ll_back);
		backView.setOnClickListener(this);
		backView.setVisibility(View.VISIBLE);
		
		((TextView)findViewById(R.id.tv_title)).setText("任务");

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// Both clients receive this activity, so they can reach its package-visible webView and
		// dialog fields.
		webView.setWebViewClient(new HfiveWebViewClient(this));
		webView.setWebChromeClient(new HfiveWebChromeClient(this));
		
		// Without a network the page is never loaded and no dialog is started; the user sees only
		// the toast over an empty WebView.
		if(!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.showToast(this, "请检查网络");
		}else{
			AppUtils.startDialog(this,this.dialog);
			loadPage(webView, url);
		}
		
	}

	final void loadPage(WebView view, String url) {
		view.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_back) {
			finish();
		}
	}

}
