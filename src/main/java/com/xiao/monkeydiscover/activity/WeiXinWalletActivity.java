/*
 * WeChat wallet withdrawal form. submitWithdraw validates the account and amount against the
 * stored balance. startWithdraw then shows progressDialog and posts a WeiXinWithdrawTask two
 * seconds later. That task saves the record, calls back clearInputs and showSuccessDialog, and
 * cancels progressDialog, so these members are package-visible for it.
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
import com.xiao.monkeydiscover.view.CommitRecordDialog;

public class WeiXinWalletActivity extends Activity implements View.OnClickListener{
    private EditText accountInput;
    private EditText moneyInput;
    /**
     * Created in onCreate before the layout, shown by startWithdraw and cancelled by
     * WeiXinWithdrawTask.
     */
    Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = AppUtils.getDialog(this);
        setContentView(R.layout.weixin_wallet);
        initViews();
    }

    private void initViews() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("微信钱包提现");
        LinearLayout llBack = (LinearLayout) findViewById(R.id.ll_back);
        llBack.setOnClickListener(this);
        llBack.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_weixinSubmit).setOnClickListener(this);
        accountInput = (EditText) findViewById(R.id.et_weixinAcount);
        moneyInput = (EditText) findViewById(R.id.et_weiXinmoney);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.ll_back){
            finish();
        }else if(view.getId() == R.id.tv_weixinSubmit){
            submitWithdraw();
        }
    }

    private void submitWithdraw() {
        // Leading and trailing spaces are removed before the checks, so an input of " 60 " is
        // checked and parsed as 60.
        String account = accountInput.getText().toString().trim();
        String money = moneyInput.getText().toString().trim();
        // Checks run in order and stop at the first failure: account, amount, amount a number, at least 50,
        // balance at least 50, balance covers amount. With a balance of 80, an amount of 60 passes
        // and 100 fails the last check.
        if(StringUtil.isEmpty(account)){
            ToastUtils.showToast(this, getString(R.string.weixin_empty));
        }else if(StringUtil.isEmpty(money)){
            ToastUtils.showToast(this, getString(R.string.money_empty));
        }else if(!StringUtil.isNumber(money)){
            ToastUtils.showToast(this, getString(R.string.money_invalid));
        }else if(Double.valueOf(money)< 50.0){
            ToastUtils.showToast(this, "提现金额不能低于50元");
        }else if(AppUtils.getBalance(this) < 50.0){
            ToastUtils.showToast(this, "账户余额不足50元");
        }else if(AppUtils.getBalance(this) < Double.valueOf(money)){
            // The toast repeats the trimmed amount as typed, for example 100 for an input of " 100
            // ".
            ToastUtils.showToast(this, "账户余额不足" + money + "元");
        } else{
            startWithdraw(Double.valueOf(money));
        }
    }

    private void startWithdraw(double money) {
        // Nothing is saved here. The record is written only when the delayed task runs and finds
        // the activity not finishing, and the new Handler binds to the calling UI thread, so the
        // task runs there.
        AppUtils.startDialog(this, progressDialog);
        new Handler().postDelayed(new WeiXinWithdrawTask(this, money), 2000);
    }

    /**
     * Shows the amount in a CommitRecordDialog styled MyDialog, whose OK listener opens conversion
     * history through WeiXinOkListener.
     */
    final void showSuccessDialog(double money){
        CommitRecordDialog dialog = new CommitRecordDialog(this,
                R.style.MyDialog, money);
        dialog.setOkListener(new WeiXinOkListener(this));
        dialog.show();
    }

    @Override
    public void onResume(){
        super.onResume();
        g.onResume(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        g.onPause(this);
    }

    /**
     * WeiXinWithdrawTask calls this only after a successful save, so the form keeps its values
     * when the save fails.
     */
    final void clearInputs(){
        accountInput.setText("");
        moneyInput.setText("");
    }
}
