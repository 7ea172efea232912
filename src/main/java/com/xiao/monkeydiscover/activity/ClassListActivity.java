/*
 * Screen listing jobs for one category, whose name arrives as the "title" intent extra. onCreate
 * sets the layout, shows a dialog, and asks ClassListHandler to handle message 0 after 1.5
 * seconds. loadJobs, which is package-visible, wires the views and picks the job list from
 * JobListProvider by matching the title. Tapping a row passes the chosen ZhiWeiInfo, as a
 * Serializable, to JobDetailActivity.
 */
package com.xiao.monkeydiscover.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.adapter.JobAdapter;
import com.xiao.monkeydiscover.bean.ZhiWeiInfo;
import com.xiao.monkeydiscover.jobs.AppUtils;
import com.xiao.monkeydiscover.jobs.IntentUtil;
import com.xiao.monkeydiscover.jobs.JobListProvider;

import java.util.List;

/**
 * 职位列表
 */
public class ClassListActivity extends Activity implements OnClickListener,
        OnItemClickListener {

    private String title;
    private ListView listView;
    private JobAdapter adapter;
    /**
     * Stays null when the title matches none of the seven category names.
     */
    private List<ZhiWeiInfo> jobs;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classlist);
        // Read before the delayed message is queued, so loadJobs can use it later.
        title = getIntent().getStringExtra("title");
        dialog = AppUtils.getDialog(ClassListActivity.this);
        AppUtils.startDialog(this, dialog);
        // Views are not wired until the handler acts on message 0, about 1500 ms after creation;
        // until then only the dialog is shown.
        handler.sendEmptyMessageDelayed(0, 1500);
    }

    /*** load jobs */
    final void loadJobs() {
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(title);
        LinearLayout backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this);
        backLayout.setVisibility(View.VISIBLE);

        JobListProvider provider = new JobListProvider();
        // Exact string match on the category names. The first match wins, and a title outside the
        // list leaves jobs unset.
        if (title.equals("综合服务")) {
            jobs = provider.getZongHeList();
        } else if (title.equals("临时工人")) {
            jobs = provider.getLinshi();
        } else if (title.equals("家政家教")) {
            jobs = provider.getJiaZheng();
        } else if (title.equals("传单派发")) {
            jobs = provider.getChandan();
        } else if (title.equals("促销导购")) {
            jobs = provider.getCuxiao();
        } else if (title.equals("礼仪模特")) {
            jobs = provider.getLiyi();
        } else if (title.equals("问卷调查")) {
            jobs = provider.getWenJuan();
        }

        listView = (ListView) findViewById(R.id.lv_listView);
        // The adapter holds the same list object as jobs, so positions in onItemClick index the
        // same entries the rows display.
        adapter = new JobAdapter(ClassListActivity.this, jobs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            this.finish();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // No header view is added to the ListView here, so position indexes jobs directly.
        ZhiWeiInfo info = jobs.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        IntentUtil.startActivity(ClassListActivity.this,
                JobDetailActivity.class, bundle, true);
    }

    /**
     * This field initializer runs before onCreate, so the handler exists when onCreate queues the
     * delayed message.
     */
    Handler handler = new ClassListHandler(this);

}
