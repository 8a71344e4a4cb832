/*
 * Adapter for a list of PaiHangBean.ContentBean.ListBean rows that inflates paihang_list_item for
 * each position. convert writes nothing into the holder, so each row shows only what the layout
 * defines. addData swaps the backing mData list for the given one. The three listener setters only
 * store their callbacks, and nothing in the shown code calls them.
 */
package com.jalnolio.app.view.activity.zhibou.dabang;

import android.content.Context;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.PaiHangBean;

import java.util.List;

public class PaiHangBangAdapter extends SuperBaseAdapter<PaiHangBean.ContentBean.ListBean> {
    @Override
    protected void convert(BaseViewHolder holder, PaiHangBean.ContentBean.ListBean item, int position) {
    }

    @Override
    protected int getItemViewLayoutId(int position, PaiHangBean.ContentBean.ListBean item) {
        // Every position gets the same layout, so the list has a single row type.
        return R.layout.paihang_list_item;
    }

    // 声明接口
    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    /**
     * Replaces the list reference instead of appending, and it makes no notify call, so the caller
     * must refresh the view for the new rows to appear.
     */
    public void addData(List<PaiHangBean.ContentBean.ListBean> mList1) {
        mData = mList1;
    }

    /**
     * Both stay null until their setters run; the adapter itself never calls onCancle or onPay.
     */
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    Context context;

    public PaiHangBangAdapter(Context context, List<PaiHangBean.ContentBean.ListBean> data) {
        super(context, data);
        // Kept in addition to passing it to the super constructor, so it is available to code in
        // this class.
        this.context = context;
    }

    /**
     * 项点击事件监听接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Stored by setOnItemClickListener; no row click is routed to it here.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
