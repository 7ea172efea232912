/*
 * Adapter that turns each CommitMoneyInfo into one commit_record row, reusing recycled rows
 * through a view holder stored as the row's tag. Each row shows the type, the commit time, the
 * amount rounded by MathUtil.round2, and a line built from DateUtils.addDays on the commit time.
 */
package com.xiao.monkeydiscover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.bean.CommitMoneyInfo;
import com.xiao.monkeydiscover.jobs.DateUtils;
import com.xiao.monkeydiscover.jobs.MathUtil;

import java.util.List;

/**
 * 提现记录适配器
 */
public class CommitRecordAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list passed in is kept, not copied, so changes to it show only after
     * notifyDataSetChanged is called on this adapter.
     */
    private List<CommitMoneyInfo> records;

    public CommitRecordAdapter(Context context, List<CommitMoneyInfo> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CommitRecordViewHolder viewHolder;
        // A new row is inflated and its four text views are looked up once. Recycled rows get the
        // holder back from the tag, so findViewById is not repeated while scrolling.
        if (convertView == null) {
            viewHolder = new CommitRecordViewHolder();
            convertView = View.inflate(context, R.layout.commit_record, null);

            viewHolder.typeView = (TextView) convertView.findViewById(R.id.tv_commitType);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_commitTime);
            viewHolder.moneyView = (TextView) convertView.findViewById(R.id.tv_commitMoney);
            viewHolder.endTimeView = (TextView) convertView.findViewById(R.id.tv_endTime);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommitRecordViewHolder) convertView.getTag();
        }

        CommitMoneyInfo info = records.get(position);

        viewHolder.typeView.setText(info.getCommitType());
        viewHolder.timeView.setText(info.getCommittime());
        viewHolder.moneyView.setText(MathUtil.round2(info.getMoney()));
        // A fixed prefix is joined with whatever DateUtils.addDays returns for the commit time
        // string.
        viewHolder.endTimeView.setText("到账时间" + DateUtils.addDays(info.getCommittime()));
        return convertView;
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    class CommitRecordViewHolder {

        TextView typeView;
        TextView timeView;
        TextView moneyView;
        TextView endTimeView;

    }
}
