/*
 * Groups entries under a getChart header and shows each group's getItems in a nested vertical list
 * through TanGuoFriendsPhoneListItemAdapter. Button taps in a nested list arrive as (state, child
 * position). They are re-sent to this adapter's OnItemPayClickListener with the group position
 * added, so the host receives (state, group, child). That listener is called directly and must be
 * set before any button is tapped.
 */
package com.jalnolio.app.mine.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanPhoneListBean;

import java.util.List;

public class TanGuoFriendsPhoneListAdapter extends SuperBaseAdapter<GuoXiaoQuanPhoneListBean.ResultBean.ListBean> {
    Context context;
    /**
     * Overwritten on every bind, so this field holds only the child adapter of the group bound
     * most recently.
     */
    private TanGuoFriendsPhoneListItemAdapter adapter;

    public TanGuoFriendsPhoneListAdapter(Context context, List<GuoXiaoQuanPhoneListBean.ResultBean.ListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GuoXiaoQuanPhoneListBean.ResultBean.ListBean item, int position) {
        TextView name = holder.getView(R.id.name);
        name.setText(item.getChart());
        SuperRecyclerView rcyview = holder.getView(R.id.recycler_view);
        // A new child adapter is made per bind so that a recycled row shows only the current
        // group's items.
        adapter = new TanGuoFriendsPhoneListItemAdapter(context, item.getItems());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // VERTICAL is also the default orientation for this constructor, so this line only makes
        // it explicit.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(false);
        // Setting the click listener after setAdapter still works, because the child adapter reads
        // its listener field when a button is clicked, not when a row is bound.
        rcyview.setAdapter(adapter);
        adapter.setItemPayClickListener(new TanGuoFriendsPhoneListItemAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(String i, int mposition) {
                // Tapping child 4 of group 1 while that child's state is "3" calls onPay("3", 1,
                // 4).
                itemPayClickListener.onPay(i, position, mposition);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, GuoXiaoQuanPhoneListBean.ResultBean.ListBean item) {
        return R.layout.guoxiaoquan_phonefriends_list_item;
    }

    /**
     * Replaces the backing list without a change notification, so the caller must refresh the
     * list.
     */
    public void addData(List<GuoXiaoQuanPhoneListBean.ResultBean.ListBean> mList1) {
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

    /**
     * state is passed through unchanged from the child row, so the host decides what to do from
     * its value.
     */
    public interface OnItemPayClickListener {
        void onPay(String state, int position, int childPosition);
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
