/*
 * Adapter over FollowExpertBean items whose rows all use schedule_item_view. setOnItemCareListener
 * keeps a callback that takes a row position.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.FollowExpertBean;

import java.util.List;

public class ConcernExpertdapter extends SuperBaseAdapter<FollowExpertBean.DataBean.ListBean> {
    Context context;
    /**
     * Set only through setOnItemCareListener and null until then.
     */
    private OnItemCareClickListener clickListener;

    public ConcernExpertdapter(Context context, List<FollowExpertBean.DataBean.ListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowExpertBean.DataBean.ListBean item, int position) {
    }

    @Override
    protected int getItemViewLayoutId(int position, FollowExpertBean.DataBean.ListBean item) {
        // Neither position nor item affects the layout, so all rows share it and can be recycled
        // for one another.
        return R.layout.schedule_item_view;
    }


    public void setOnItemCareListener(OnItemCareClickListener listener) {
        clickListener = listener;
    }

    public interface OnItemCareClickListener {
        void onCareClick(int position);
    }
}
