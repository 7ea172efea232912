/*
 * Exchange screen: shows the minimum withdrawal and current balance with the amount coloured red,
 * and links to each withdrawal method, the conversion history and the sort screen. onCreate loads
 * lyric rows from a raw resource into lrcView and lrcRows, then posts the first what-0 message to
 * handler. SubmitLrcHandler reads currentIndex and lrcRows back through getLrcTime and reposts
 * itself, and onDestroy removes those messages to stop the loop.
 */
package com.xiao.monkeydiscover.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.g;
import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.lrcview_master.LrcParser;
import com.xiao.monkeydiscover.lrcview_master.LrcRow;
import com.xiao.monkeydiscover.lrcview_master.LrcView;
import com.xiao.monkeydiscover.jobs.AppUtils;
import com.xiao.monkeydiscover.jobs.IntentUtil;
import com.xiao.monkeydiscover.jobs.LogUtil;
import com.xiao.monkeydiscover.jobs.MathUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class SubmitActivity extends Activity implements View.OnClickListener{
    private TextView balanceText;
    LrcView lrcView;
    /**
     * Row to seek to next; SubmitLrcHandler advances it and wraps it back to 0.
     */
    int currentIndex = 0;
    /**
     * Created by the field initializer, so it binds to the looper of the thread constructing the
     * activity, which is the main thread.
     */
    Handler handler = new SubmitLrcHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account);
        initViews();
        startLrcScroll();
    }

    /**
     * Rows must be set before the first message because the handler reads lrcRows. The first seek
     * comes one second after onCreate.
     */
    private void startLrcScroll() {
        lrcView.setLrcRows(loadLrcRows());
        lrcView.setLrcScalingFactor(1);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

  

    private void initViews() {
        LinearLayout backImg = (LinearLayout) findViewById(R.id.ll_back);
        backImg.setOnClickListener(this);
        backImg.setVisibility(View.VISIBLE);
        lrcView = (LrcView) findViewById(R.id.lrcView);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("兑换");
        findViewById(R.id.ll_clickAlipay).setOnClickListener(this);
        findViewById(R.id.ll_clickWeiXin).setOnClickListener(this);
        findViewById(R.id.ll_clickQQ).setOnClickListener(this);
        findViewById(R.id.ll_clickPhone).setOnClickListener(this);
        findViewById(R.id.ll_clickBank).setOnClickListener(this);
        findViewById(R.id.tv_convertHistory).setOnClickListener(this);
        findViewById(R.id.tv_sort).setOnClickListener(this);
        balanceText = (TextView) findViewById(R.id.tv_currentBalance);
        TextView submitLowMoney = (TextView) findViewById(R.id.tv_submitLowMoney);
        // The span runs from just after the colon up to the unit character: here start is 4 and
        // end is 7, so characters 5 and 6, "50", are coloured.
        String content = "最低提现:50元";
        int start = content.indexOf(":");
        int end = content.indexOf("元");
        SpannableStringBuilder style=new SpannableStringBuilder(content);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(
                        R.color.red)), start + 1, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        submitLowMoney.setText(style);
    }

    /**
     * Rebuilds the balance label each time the screen comes to the front, so a balance changed on
     * another screen appears here. Whatever MathUtil.round2 returns sits between the colon and the
     * unit, and the span colours exactly that text.
     */
    @Override
    public void onResume(){
        refreshBalance();
        String content = "当前余额:" + MathUtil.round2(AppUtils.getBalance(this)) + "元";
        int start = content.indexOf(":");
        int end = content.indexOf("元");
        SpannableStringBuilder style=new SpannableStringBuilder(content);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(
                R.color.red)), start + 1, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        balanceText.setText(style);
        super.onResume();
    }

    private void refreshBalance() {
        LogUtil.i("xiao", "accoutFragment getData");
    }

    
    /**
     * Every branch except back calls g.onEvent with its own name before starting the matching
     * activity. The sort entry is the only one given extras, an int flag of 1.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_clickAlipay:
                g.onEvent(this, "submit_alipay");
                IntentUtil.startActivity(this, AlipayActivity.class, null,
                        true);
                break;
            case R.id.ll_clickWeiXin:
                g.onEvent(this, "submit_weixin");
                IntentUtil.startActivity(this, WeiXinWalletActivity.class, null,
                        true);
                break;
            case R.id.ll_clickQQ:
                g.onEvent(this, "submit_qq");
                IntentUtil.startActivity(this, QqCoinActivity.class, null,
                        true);
                break;
            case R.id.ll_clickPhone:
                g.onEvent(this, "submit_phone");
                IntentUtil.startActivity(this, PhoneActivity.class, null,
                        true);
                break;
            case R.id.ll_clickBank:
                g.onEvent(this, "submit_bank");
                IntentUtil.startActivity(this, BankActivity.class, null,
                        true);
                break;
            case R.id.tv_convertHistory:
                g.onEvent(this, "convert_history");
                IntentUtil.startActivity(this, ConvertHistoryActivity.class, null,
                        true);
                break;
            case R.id.tv_sort:
                g.onEvent(this, "click_sort");
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                IntentUtil.startActivity(this, SortActivity.class, bundle, true);
                break;
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Set by loadLrcRows after a read and parse with no IOException. It stays null otherwise, and
     * getLrcTime then returns 0.
     */
    List<LrcRow> lrcRows = null;
    /**
     * The parameter shadows the field of the same name; SubmitLrcHandler passes the field, which
     * it keeps below the row count.
     */
    final int getLrcTime(int currentIndex){
        if(lrcRows!=null && lrcRows.size()>0){
            return lrcRows.get(currentIndex).getTime();
        }
        return 0;
    }
    /**
     * Reads the raw resource hs line by line and adds back the newline that readLine strips, then
     * parses the whole text at once. On IOException it returns null, and the reader is closed in
     * every case.
     */
    private List<LrcRow> loadLrcRows(){
        InputStream inputStream = getResources().openRawResource(R.raw.hs);
        BufferedReader reader=new BufferedReader(new InputStreamReader(inputStream));
        StringBuffer lrcBuffer=new StringBuffer();
        String lrcLine;
        List<LrcRow> rows = null;
        try {
            while ((lrcLine=reader.readLine())!=null) {
                lrcBuffer.append(lrcLine + "\n");
            }
            rows = LrcParser.getIstance().getLrcRows(lrcBuffer.toString());
            lrcRows=rows;
        } catch (IOException e) { e.printStackTrace();
        } finally {
            try { reader.close(); } catch (IOException e) { e.printStackTrace(); }
        }
        return rows;
    }

    /**
     * Removing pending what-0 messages ends the self-reposting loop, so no seek reaches lrcView
     * after the reset.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(0);
        lrcView.reset();
    }
}
