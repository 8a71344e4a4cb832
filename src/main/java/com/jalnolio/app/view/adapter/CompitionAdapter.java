/*
 * Shows one row per day, with the day text and a nested vertical RecyclerView listing that day's
 * entries through CompitionChildAdapter. Every bind builds a fresh child adapter and layout
 * manager from the row's item, so a recycled row does not keep another day's entries.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.CompitionBean;

import java.util.ArrayList;
import java.util.List;

public class CompitionAdapter extends SuperBaseAdapter<CompitionBean.DataBean.ListBeanX> {
    Context context;
    private int type = 1;
    private OnItemDeleteListener onItemDeleteListener;
    private int tabPosition = 0;
    List<String> stringList = new ArrayList<>();

    public CompitionAdapter(Context context, List<CompitionBean.DataBean.ListBeanX> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * Stores the type and redraws every row.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final CompitionBean.DataBean.ListBeanX item, final int position) {
        TextView time = holder.getView(R.id.time);
        time.setText(item.getDay());
        RecyclerView compition_recy = holder.getView(R.id.compition_recy);
        // Replacing the child adapter on each bind keeps rows independent, at the cost of
        // rebuilding the nested list every time a row is bound.
        CompitionChildAdapter childAdapter = new CompitionChildAdapter(item.getList(), context);
        // The layout manager is set before the adapter, because a RecyclerView without one lays
        // out no items.
        compition_recy.setLayoutManager(new LinearLayoutManager(context));
        compition_recy.setAdapter(childAdapter);
    }

    @Override
    protected int getItemViewLayoutId(int position, CompitionBean.DataBean.ListBeanX item) {
        // Every day row uses the same layout.
        return R.layout.compition_list_item;
    }

    //回调接口
    public interface OnItemDeleteListener {
        void onDeleteClick(int i);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }


}
