/*
 * Screen listing income per source. initViews fills six amount fields from values held by
 * AppUtils, each rounded by MathUtil.round2, and shows the reward row only when a stored
 * preference flag is set; it then calls loadBalance. loadBalance, which the refresh button also
 * runs, posts the stored account number to UrlConfig.detailCommentUrl through HttpManager, with
 * start, success and fail callbacks bound to this activity. updateCommentVisibility is
 * package-visible and takes a status string that decides whether the comment-income row is shown.
 */
package com.xiao.monkeydiscover.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.config.PrefKeys;
import com.xiao.monkeydiscover.config.UrlConfig;
import com.xiao.monkeydiscover.http.HttpManager;
import com.xiao.monkeydiscover.jobs.AppUtils;
import com.xiao.monkeydiscover.jobs.LogUtil;
import com.xiao.monkeydiscover.jobs.MathUtil;
import com.xiao.monkeydiscover.jobs.NetworkUtils;
import com.xiao.monkeydiscover.jobs.PrefsUtil;
import com.xiao.monkeydiscover.jobs.ToastUtils;

/**
 * 收益列表
 */
public class BalanceListActivity extends Activity implements OnClickListener {

    /**
     * One field per income source. Their text is set once in initViews from AppUtils, and
     * loadBalance in this class does not change it.
     */
    private TextView ymBalanceView;
    private TextView dlBalanceView;
    private TextView dcBalanceView;
    private TextView winBalanceView;
    private TextView jyBalanceView;
    private TextView birdBalanceView;

    /**
     * Made visible, together with wardLine, only when the inviteDialogKey preference is true.
     */
    private RelativeLayout threeRewardLayout;

    private View wardLine;
    private View commentLine;

    /**
     * Made visible, together with commentLine, only when updateCommentVisibility receives status
     * "1".
     */
    private RelativeLayout commentLayout;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.balance_list);
        // Unlike AlipayActivity, this screen creates the dialog after setContentView.
        dialog = AppUtils.getDialog(BalanceListActivity.this);
        initViews();
    }

    private void initViews() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("收益明细");
        LinearLayout backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this);
        backLayout.setVisibility(View.VISIBLE);

        commentLayout = (RelativeLayout) findViewById(R.id.rl_comment);
        commentLine = findViewById(R.id.view_commentLine);
        ymBalanceView = (TextView) findViewById(R.id.tv_ymBalance);
        dlBalanceView = (TextView) findViewById(R.id.tv_dlBalance);
        dcBalanceView = (TextView) findViewById(R.id.tv_dcBalance);
        winBalanceView = (TextView) findViewById(R.id.tv_winBalance);
        jyBalanceView = (TextView) findViewById(R.id.tv_jyBalance);
        birdBalanceView = (TextView) findViewById(R.id.tv_birdBalance);
        threeRewardLayout = (RelativeLayout) findViewById(R.id.rl_threeReward);
        wardLine = findViewById(R.id.view_wardLine);
        // The same refresh view is looked up twice. Clicking it runs loadBalance again.
        findViewById(R.id.ll_refrshInvite).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_refrshInvite).setOnClickListener(this);

        // These amounts come from local values, so they appear at once and do not depend on the
        // network request started below.
        ymBalanceView.setText(MathUtil.round2(AppUtils
                .getYmBalance(BalanceListActivity.this)));
        dlBalanceView.setText(MathUtil.round2(AppUtils
                .getDlBalance(BalanceListActivity.this)));
        dcBalanceView.setText(MathUtil.round2(AppUtils
                .getDCBalance(BalanceListActivity.this)));
        winBalanceView.setText(MathUtil.round2(AppUtils.getWINBalance(BalanceListActivity.this)));
        jyBalanceView.setText(MathUtil.round2(AppUtils.getJYBalance(BalanceListActivity.this)));
        birdBalanceView.setText(MathUtil.round2(AppUtils
                .getBirdBalance(BalanceListActivity.this)));
        // The default is false, so the reward row keeps its layout visibility until the flag is
        // stored as true.
        if (PrefsUtil.getBoolean(BalanceListActivity.this, PrefKeys.inviteDialogKey,
                false)) {
            threeRewardLayout.setVisibility(View.VISIBLE);
            wardLine.setVisibility(View.VISIBLE);
        }
        loadBalance();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            BalanceListActivity.this.finish();
        } else if (id == R.id.ll_refrshInvite) {
            loadBalance();
        }
    }


    /*** 加载收益数据 */
    private void loadBalance() {
        // Without a network, the request is skipped with a toast and the amounts already shown
        // stay as they are.
        if (!NetworkUtils.isNetworkAvailable(BalanceListActivity.this)) {
            ToastUtils.showToast(BalanceListActivity.this, "请检查网络");
            return;
        }
        // The stored account number is read without an explicit default and sent as text under the
        // key "acount".
        int acount = PrefsUtil.getInt(BalanceListActivity.this, PrefKeys.birthAccountKey);

        a.a.a.f.b_2 params = new a.a.a.f.b_2();
        params.put("acount", String.valueOf(acount));
        // Each of the three callbacks is built with a reference to this activity.
        HttpManager.getInstance().getDataByPost(UrlConfig.detailCommentUrl, params,
                new BalanceListStartCallback(this), new BalanceListSuccessCallback(this),
                new BalanceListFailCallback(this));
    }

    /**
     * 状态为 "1" 时显示评论收益
     */
    final void updateCommentVisibility(String status) {
        // Putting the constant first means a null status simply falls through. Any value other
        // than "1" leaves both views untouched, so this method never hides them.
        if ("1".equals(status)) {
            commentLayout.setVisibility(View.VISIBLE);
            commentLine.setVisibility(View.VISIBLE);
            String commentMoney = PrefsUtil.getString(BalanceListActivity.this,
                    PrefKeys.commentSharedKey);
            // Stores "2" only when nothing, or an empty string, is saved yet. An earlier non-empty
            // value is kept, so repeated calls do not overwrite it.
            if (commentMoney == null || "".equals(commentMoney)) {
                LogUtil.i("jian", "存储2元");
                PrefsUtil.putString(BalanceListActivity.this, PrefKeys.commentSharedKey, "2");
            }
        }
    }

}
