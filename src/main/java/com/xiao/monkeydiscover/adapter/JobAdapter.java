/*
 * Adapter that shows each ZhiWeiInfo as one class_list_item row with name, pay, company, area,
 * publish time and view count. Rows are recycled through a JobViewHolder kept in the row's tag.
 * The list is held as given, and this class offers no way to replace it.
 */
package com.xiao.monkeydiscover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.bean.ZhiWeiInfo;

import java.util.List;

/**
 * 职位列表适配器
 */
public class JobAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null, because getCount calls size on it directly.
     */
    private List<ZhiWeiInfo> jobs;

    public JobAdapter(Context context, List<ZhiWeiInfo> jobs) {
        this.context = context;
        this.jobs = jobs;
    }

    @Override
    public int getCount() {
        return jobs.size();
    }

    @Override
    public Object getItem(int position) {
        return jobs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        JobViewHolder viewHolder;
        // A new row is inflated and its six views are looked up once. A recycled row returns its
        // holder from the tag, so the lookups are skipped.
        if (convertView == null) {
            viewHolder = new JobViewHolder();
            convertView = View.inflate(context, R.layout.class_list_item, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_zhiweiName);
            viewHolder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
            viewHolder.companyView = (TextView) convertView.findViewById(R.id.tv_companyName);
            viewHolder.areaView = (TextView) convertView.findViewById(R.id.tv_diQu);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_publishTime);
            viewHolder.lookView = (TextView) convertView.findViewById(R.id.tv_lookNumber);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (JobViewHolder) convertView.getTag();
        }

        // Every view in the holder is set for every position, so a recycled row never keeps text
        // from its previous item.
        ZhiWeiInfo info = jobs.get(position);

        viewHolder.nameView.setText(info.getZhiweiName());
        viewHolder.moneyView.setText(info.getMoney());
        viewHolder.companyView.setText(info.getCompanyName());
        viewHolder.areaView.setText(info.getDiQu());
        viewHolder.timeView.setText(info.getPublishTime());
        viewHolder.lookView.setText(info.getLookNumber());
        return convertView;
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    class JobViewHolder {
        TextView nameView;
        TextView moneyView;
        TextView companyView;
        TextView areaView;
        TextView timeView;
        TextView lookView;
    }
}
