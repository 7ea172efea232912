/*
 * Adapter for SortInfo rows in the sort_item layout, showing number, name and content. Unlike the
 * other adapters in this package, it lets the list be replaced through setList, which calls
 * notifyDataSetChanged so the attached list view redraws.
 */
package com.xiao.monkeydiscover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.bean.SortInfo;

import java.util.List;

/**
 * SortInfo 列表适配器
 */
public class SortAdapter extends BaseAdapter {

    private Context context;
    private List<SortInfo> sorts;

    public SortAdapter(Context context, List<SortInfo> sorts) {
        this.context = context;
        this.sorts = sorts;
    }

    /**
     * The reference is swapped, not copied, and a refresh is requested at once. The new list must
     * be non-null, because getCount calls size on it.
     */
    public void setList(List<SortInfo> sorts) {
        this.sorts = sorts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sorts.size();
    }

    @Override
    public Object getItem(int position) {
        return sorts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        SortViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new SortViewHolder();
            convertView = View.inflate(context, R.layout.sort_item, null);
            viewHolder.idView = (TextView) convertView.findViewById(R.id.tv_id);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SortViewHolder) convertView.getTag();
        }

        SortInfo info = sorts.get(position);

        // String.valueOf gives setText text in every case, so a numeric value is shown as its
        // digits and never reaches the int overload of setText, which expects a resource id.
        viewHolder.idView.setText(String.valueOf(info.getNumber()));
        viewHolder.nameView.setText(String.valueOf(info.getName()));
        viewHolder.contentView.setText(String.valueOf(info.getContent()));

        return convertView;
    }

    class SortViewHolder {
        TextView idView;
        TextView nameView;
        TextView contentView;
    }
}
