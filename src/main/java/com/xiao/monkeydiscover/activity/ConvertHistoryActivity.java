/*
 * Screen showing saved withdrawal records. initViews reads the list from RecordStore once, when
 * the activity is created. A non-empty list goes into a CommitRecordAdapter, while a null or empty
 * one adds an inflated placeholder with a fixed message and hides the divider line. The class has
 * no onResume, so records added later appear only when the screen is opened again.
 */
package com.xiao.monkeydiscover.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.adapter.CommitRecordAdapter;
import com.xiao.monkeydiscover.bean.CommitMoneyInfo;
import com.xiao.monkeydiscover.db.RecordStore;
import com.xiao.monkeydiscover.jobs.AppUtils;

import java.util.List;

/**
 * 兑换记录
 */
public class ConvertHistoryActivity extends Activity implements OnClickListener {

    private LinearLayout contentLayout;
    private ListView listView;
    private CommitRecordAdapter adapter;
    private Dialog dialog;
    private View line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        dialog = AppUtils.getDialog(ConvertHistoryActivity.this);
        setContentView(R.layout.convert_history);
        initViews();
    }

    /**
     * init views of the activity
     */
    private void initViews() {
        line = findViewById(R.id.view_line);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("兑换记录");
        LinearLayout backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this);
        backLayout.setVisibility(View.VISIBLE);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);

        listView = (ListView) findViewById(R.id.lv_listView);

        List<CommitMoneyInfo> list = RecordStore
                .getCommitRecord(ConvertHistoryActivity.this);
        // Example: an empty list leaves the ListView as the layout sets it and adds the no_msg
        // view to contentLayout.
        if (list != null && list.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            adapter = new CommitRecordAdapter(ConvertHistoryActivity.this, list);
            listView.setAdapter(adapter);
        } else {
            showEmptyView();
            line.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            this.finish();
        }
    }

    /*** show empty view */
    private void showEmptyView() {
        // Inflated with a null parent and then added to contentLayout, so the parent's default
        // layout parameters apply rather than the root ones from the layout file.
        View empty = View.inflate(this, R.layout.no_msg, null);
        TextView textView = (TextView) empty.findViewById(R.id.tv_history);
        textView.setText("没有兑换记录");
        contentLayout.addView(empty);
    }

}
