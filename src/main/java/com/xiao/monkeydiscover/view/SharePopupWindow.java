/*
 * Bottom-sheet-style popup that lists share targets. The constructor inflates the layout, sends
 * clicks on the six target rows to onClick and sends the cancel button to PopupCancelListener.
 * onClick dismisses the popup and then passes one fixed key string per row to
 * ShareListener.sharedClick, so listener implementations branch on those exact strings.
 */
package com.xiao.monkeydiscover.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.listener.ShareListener;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

	private ShareListener listener;
	private View contentView;

	public SharePopupWindow(Activity context, ShareListener listener, int screenWidth) {
		super(context);
		this.listener = listener;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.invite_shared, null);
		contentView.findViewById(R.id.bt_cancle).setOnClickListener(new PopupCancelListener(this));
		contentView.findViewById(R.id.ll_weixin).setOnClickListener(this);
		contentView.findViewById(R.id.ll_weixinCenter).setOnClickListener(this);
		contentView.findViewById(R.id.ll_qq).setOnClickListener(this);
		contentView.findViewById(R.id.ll_sina).setOnClickListener(this);
		contentView.findViewById(R.id.ll_sms).setOnClickListener(this);
		contentView.findViewById(R.id.ll_qzone).setOnClickListener(this);

		setContentView(contentView);
		// The popup fills the width and wraps its content height.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable lets the popup receive key events such as Back while it is showing.
		setFocusable(true);
		setAnimationStyle(R.style.umeng_socialize_shareboard_animation_myapp);
		// Translucent black background at alpha 0xb0, which is 176 of 255 or about 69% opaque.
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
	}

	@Override
	public void onClick(View v) {
		// The popup is dismissed for every click, including ids not matched below, before the
		// listener is told which target was chosen.
		dismiss();
		switch (v.getId()) {
		case R.id.ll_qq:
			// QQ好友分享
			listener.sharedClick("qq");
			break;
		case R.id.ll_qzone:
			listener.sharedClick("qzone");
			break;
		case R.id.ll_weixinCenter:
			listener.sharedClick("weixinCenter");
			break;
		case R.id.ll_weixin:
			listener.sharedClick("weixin");
			break;
		case R.id.ll_sms:
			listener.sharedClick("sms");
			break;
		case R.id.ll_sina:
			listener.sharedClick("sina");
			break;
		default:
			break;
		}

	}

}
