/*
 * Shows groups of entries in nested lists built from GuoXiaoQuanChildAdapter2, with the group
 * header hidden. One (group, child) selection is remembered in onePo and twoPo through
 * selectPostion. When that group is next bound, its freshly created child adapter is told which
 * child to select. Taps inside any nested list are reported upward as (group position, child
 * position).
 */
package com.jalnolio.app.mine.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanMyFriendsBean;

import java.util.List;

public class TanGuoFriendsAdapter1 extends SuperBaseAdapter<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean> {
    Context context;

    public TanGuoFriendsAdapter1(Context context, List<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GuoXiaoQuanMyFriendsBean.ResultBean.ListBean item, int position) {
        SuperRecyclerView recycler_view = (SuperRecyclerView) holder.getView(R.id.recycler_view);
        TextView name = holder.getView(R.id.name);
        // The header is hidden with GONE, so it takes no space even though its text is still set.
        name.setVisibility(View.GONE);
        name.setText(item.getChart());

        // The child adapter is rebuilt on each bind, so selection state lives only in onePo and
        // twoPo and is reapplied from them every time.
        GuoXiaoQuanChildAdapter2 adapter = new GuoXiaoQuanChildAdapter2(context, item.getItems());
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.setRefreshEnabled(false);
        recycler_view.setLoadMoreEnabled(false);
        // onePo starts at -1, which matches no adapter position, so nothing is selected until
        // selectPostion is called. After selectPostion(2, 0), only group 2 calls select(0) on its
        // bind, and every other group gets no select call.
        if (onePo == position) {
            adapter.select(twoPo);
        }
        adapter.setOnItemClickListener(new GuoXiaoQuanChildAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // The outer position is captured at bind time. The listener is called directly, so
                // it must be registered before taps.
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
     * Replaces the backing list without appending or notifying. A stored onePo may then point at a
     * different group.
     */
    public void addData(List<GuoXiaoQuanMyFriendsBean.ResultBean.ListBean> mList1) {
        this.mData = mList1;
    }

    private OnItemCancelClickListener itemCancelClickListener;

    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    /**
     * -1 stands for no group being selected.
     */
    private int onePo = -1;
    private int twoPo;

    /**
     * Only one pair is kept, so a new call replaces the previous selection. Nothing is notified,
     * so the caller must refresh the list for the selection to show.
     */
    public void selectPostion(int position, int i) {
        onePo = position;
        twoPo = i;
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

    public interface OnItemClickListener {
        void onItemClick(int position, int childPosition);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
