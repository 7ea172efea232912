/*
 * Displays a leaderboard screen: a ListView backed by SortAdapter over hard-coded SortInfo rows,
 * plus a header sentence with its two numbers colored red. All data is built in memory during
 * onCreate; nothing is read from storage or the network. buildEarningList and buildInviteList each
 * return a new 29-entry list, ordered by the falling amount in their text, and the adapter over
 * the earning list is the one given to the ListView. onResume and onPause forward this activity to
 * com.a.a.g.
 */
package com.xiao.monkeydiscover.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.adapter.SortAdapter;
import com.xiao.monkeydiscover.bean.SortInfo;

import java.util.ArrayList;
import java.util.List;

public class SortActivity extends Activity implements View.OnClickListener {

	private SortAdapter adapter;
	private TextView sortMoneyText;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sort);

		initViews();
	}

	private void initViews() {
		LinearLayout backBtn = (LinearLayout) findViewById(R.id.ll_back);
		backBtn.setOnClickListener(this);
		backBtn.setVisibility(View.VISIBLE);

		listView = (ListView) findViewById(R.id.listView);
		TextView titleName = (TextView) findViewById(R.id.tv_title);
		titleName.setText("排行榜");

		adapter = new SortAdapter(this, buildInviteList());
		adapter = new SortAdapter(this, buildEarningList());
		// The ListView gets the adapter that the second assignment left in the field, which is the
		// one over buildEarningList.
		listView.setAdapter(adapter);

		sortMoneyText = (TextView) findViewById(R.id.tv_sortMoney);
		// The sentence is a fixed literal, and the span bounds below come from searching it. Any
		// edit must keep one 有 before the count, a first 赚 after the count, one 了 before the
		// amount and the closing ! after it.
		String totalMoney = "今天共有113086位赚友 , 赚了38429.55元!";
		// indexOf returns the first match. So 有 is at 3, the first 赚 (in 赚友) is at 11, 了 is at 17
		// and ! is at 27. The spans therefore cover [4,11), which is "113086位", and [18,27), which
		// is "38429.55元".
		int countStart = totalMoney.indexOf("有");
		int countEnd = totalMoney.indexOf("赚");
		int moneyStart = totalMoney.indexOf("了");
		int moneyEnd = totalMoney.indexOf("!");

		SpannableStringBuilder style = new SpannableStringBuilder(totalMoney);
		// SPAN_EXCLUSIVE_INCLUSIVE leaves text inserted at a span's start uncolored but colors
		// text inserted at its end. This matters only if the builder is edited after this point.
		style.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.red)), countStart + 1, countEnd,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		style.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.red)), moneyStart + 1, moneyEnd,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		// The builder keeps its spans when passed to setText, so the red ranges show without
		// further styling calls.
		sortMoneyText.setText(style);

	}

	/**
	 * Builds a new list on every call. Each SortInfo gets a leading number, an ID label and a
	 * summary string of days and earnings. The amounts fall from 10123.63 down to 1062.39, so the
	 * list is already in display order and SortAdapter needs no sorting.
	 */
	private List<SortInfo> buildEarningList() {
		List<SortInfo> earningList = new ArrayList<SortInfo>();

		earningList.add(new SortInfo(1, "天天赚钱ID:43632", "29天共赚了10123.63元"));
		earningList.add(new SortInfo(2, "天天赚钱ID:12432", "30天共赚了9828.52元"));
		earningList.add(new SortInfo(3, "天天赚钱ID:75572", "29天共赚了9724.84元"));
		earningList.add(new SortInfo(4, "天天赚钱ID:823738", "30天共赚了9673.55元"));
		earningList.add(new SortInfo(5, "天天赚钱ID:142257", "31天共赚了9361.32元"));
		earningList.add(new SortInfo(6, "天天赚钱ID:64241", "32天共赚了9052.62元"));
		earningList.add(new SortInfo(7, "天天赚钱ID:98324", "26天共赚了9004.53元"));
		earningList.add(new SortInfo(8, "天天赚钱ID:536427", "30天共赚了8940.42元"));
		earningList.add(new SortInfo(9, "天天赚钱ID:2331", "34天共赚了8374.01元"));
		earningList.add(new SortInfo(10, "天天赚钱ID:252154", "23天共赚了8363.13元"));
		earningList.add(new SortInfo(11, "天天赚钱ID:9823", "25天共赚了8201.65元"));
		earningList.add(new SortInfo(12, "天天赚钱ID:4242", "31天共赚了8192.68元"));
		earningList.add(new SortInfo(13, "天天赚钱ID:25218", "35天共赚了8012.24元"));
		earningList.add(new SortInfo(14, "天天赚钱ID:38871", "29天共赚了7967.60元"));
		earningList.add(new SortInfo(15, "天天赚钱ID:46632", "25天共赚了7824.08元"));
		earningList.add(new SortInfo(16, "天天赚钱ID:225167", "20天共赚了7502.80元"));
		earningList.add(new SortInfo(17, "天天赚钱ID:32674", "24天共赚了7495.74元"));
		earningList.add(new SortInfo(18, "天天赚钱ID:526747", "30天共赚了7401.87元"));
		earningList.add(new SortInfo(20, "天天赚钱ID:88763", "40天共赚了7043.44元"));
		earningList.add(new SortInfo(21, "天天赚钱ID:56633", "29天共赚了6893.65元"));
		earningList.add(new SortInfo(22, "天天赚钱ID:8473", "36天共赚了5082.80元"));
		earningList.add(new SortInfo(23, "天天赚钱ID:836467", "41天共赚了4910.34元"));
		earningList.add(new SortInfo(24, "天天赚钱ID:43256", "30天共赚了3086.87元"));
		earningList.add(new SortInfo(25, "天天赚钱ID:76242", "28天共赚了3005.32元"));
		earningList.add(new SortInfo(26, "天天赚钱ID:32892", "25天共赚了2978.02元"));
		earningList.add(new SortInfo(27, "天天赚钱ID:872394", "38天共赚了2493.34元"));
		earningList.add(new SortInfo(28, "天天赚钱ID:98625", "28天共赚了1948.14元"));
		earningList.add(new SortInfo(29, "天天赚钱ID:995320", "30天共赚了1437.56元"));
		earningList.add(new SortInfo(30, "天天赚钱ID:2772", "24天共赚了1062.39元"));

		return earningList;
	}

	/**
	 * Same shape as buildEarningList, but each summary gives an invitation count and a reward,
	 * falling from 587 invitations down to 21. The reward figures are written into each string,
	 * not computed from the count.
	 */
	private List<SortInfo> buildInviteList() {
		List<SortInfo> inviteList = new ArrayList<SortInfo>();

		inviteList.add(new SortInfo(1, "天天赚钱ID:43632", "成功邀请了587人,奖励1174元"));
		inviteList.add(new SortInfo(2, "天天赚钱ID:12432", "成功邀请了498人,奖励996元"));
		inviteList.add(new SortInfo(3, "天天赚钱ID:75572", "成功邀请了322人,奖励644元"));
		inviteList.add(new SortInfo(4, "天天赚钱ID:545334", "成功邀请了301人,奖励602元"));
		inviteList.add(new SortInfo(5, "天天赚钱ID:86754", "成功邀请了289人,奖励578元"));
		inviteList.add(new SortInfo(6, "天天赚钱ID:23542", "成功邀请了276人,奖励552元"));
		inviteList.add(new SortInfo(7, "天天赚钱ID:54783", "成功邀请了213人,奖励426元"));
		inviteList.add(new SortInfo(8, "天天赚钱ID:43252", "成功邀请了201人,奖励402元"));
		inviteList.add(new SortInfo(9, "天天赚钱ID:97765", "成功邀请了193人,奖励386元"));
		inviteList.add(new SortInfo(10, "天天赚钱ID:76645", "成功邀请了184人,奖励368元"));
		inviteList.add(new SortInfo(11, "天天赚钱ID:976314", "成功邀请了181人,奖励362元"));
		inviteList.add(new SortInfo(12, "天天赚钱ID:65973", "成功邀请了164人,奖励328元"));
		inviteList.add(new SortInfo(13, "天天赚钱ID:98867", "成功邀请了158人,奖励316元"));
		inviteList.add(new SortInfo(14, "天天赚钱ID:23207", "成功邀请了150人,奖励300元"));
		inviteList.add(new SortInfo(15, "天天赚钱ID:232755", "成功邀请了128人,奖励256元"));
		inviteList.add(new SortInfo(16, "天天赚钱ID:7454555", "成功邀请了124人,奖励248元"));
		inviteList.add(new SortInfo(17, "天天赚钱ID:121876", "成功邀请了118人,奖励236元"));
		inviteList.add(new SortInfo(18, "天天赚钱ID:98653", "成功邀请了106人,奖励218元"));
		inviteList.add(new SortInfo(20, "天天赚钱ID:12643", "成功邀请了102人,奖励204元"));
		inviteList.add(new SortInfo(21, "天天赚钱ID:08775", "成功邀请了98人,奖励196元"));
		inviteList.add(new SortInfo(22, "天天赚钱ID:76443", "成功邀请了93人,奖励186元"));
		inviteList.add(new SortInfo(23, "天天赚钱ID:123676", "成功邀请了82人,奖励164元"));
		inviteList.add(new SortInfo(24, "天天赚钱ID:88856", "成功邀请了79人,奖励158元"));
		inviteList.add(new SortInfo(25, "天天赚钱ID:23099", "成功邀请了72人,奖励144元"));
		inviteList.add(new SortInfo(26, "天天赚钱ID:324521", "成功邀请了63人,奖励126元"));
		inviteList.add(new SortInfo(27, "天天赚钱ID:86674", "成功邀请了55人,奖励110元"));
		inviteList.add(new SortInfo(28, "天天赚钱ID:35965", "成功邀请了51人,奖励102元"));
		inviteList.add(new SortInfo(29, "天天赚钱ID:08876", "成功邀请了39人,奖励78元"));
		inviteList.add(new SortInfo(30, "天天赚钱ID:234500", "成功邀请了21人,奖励42元"));

		return inviteList;

	}

	@Override
	public void onClick(View v) {
		// Only the back button registers this listener, so any other id is ignored.
		if (v.getId() == R.id.ll_back) {
			finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Matched by the call in onPause, so each resume of this activity is paired with a pause.
		com.a.a.g.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.a.a.g.onPause(this);
	}
}
