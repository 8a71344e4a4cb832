/*
 * Shows a two-level list. Each outer item is a group whose getChart text is the header and whose
 * getItems list fills a nested SuperRecyclerView through a GuoXiaoQuanChildAdapter. A tap inside
 * the nested list reaches this adapter's OnItemClickListener as the pair (group position, child
 * position). That listener must be set before any child is tapped, because it is called directly.
 */
package com.jalnolio.app.mine.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanMyFriendsBean;

import java.util.List;

public class TanGuoFriendsAdapter extends SuperBaseAdapter<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean> {
    Context context;

    public TanGuoFriendsAdapter(Context context, List<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GuoXiaoQuanMyFriendsBean.ResultBean.ListBean item, int position) {
        SuperRecyclerView recycler_view = (SuperRecyclerView) holder.getView(R.id.recycler_view);
        TextView name = holder.getView(R.id.name);

        name.setText(item.getChart());

        // A fresh child adapter is built on every bind, so the nested list always shows this
        // group's items. Nothing carries over from the group a recycled row showed before.
        GuoXiaoQuanChildAdapter adapter = new GuoXiaoQuanChildAdapter(context, item.getItems());
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh and load-more are turned off, so the nested list only displays the items
        // it is given.
        recycler_view.setRefreshEnabled(false);
        recycler_view.setLoadMoreEnabled(false);
        adapter.setOnItemClickListener(new GuoXiaoQuanChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // The outer position is captured at bind time and i is the child index. Tapping
                // the third child of the second group reports (1, 2).
                onItemClickListener.onItemClick(position, i);
            }
        });
        recycler_view.setAdapter(adapter);

    }

    @Override
    protected int getItemViewLayoutId(int position, GuoXiaoQuanMyFriendsBean.ResultBean.ListBean item) {
        return R.layout.guoxiaoquan_friends_list_item;
    }

    /**
     * Replaces the whole backing list rather than appending, and sends no change notification. The
     * caller must call notifyDataSetChanged for the new data to appear.
     */
    public void addData(List<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean> mList1) {
        this.mData = mList1;
    }

    private OnItemCancelClickListener itemCancelClickListener;

    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    private OnItemPayClickListener itemPayClickListener;

    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Both indexes are needed because a child position alone is ambiguous across groups.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int childPosition);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;

    }
}
