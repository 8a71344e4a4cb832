/*
 * Supplies carousel entries from the home data to a RecyclerView through BaseQuickAdapter, with
 * the row layout chosen by the caller. The binding step sets nothing, so each row stays exactly as
 * its layout inflates. A position callback can be registered, and it is held in a field.
 */
package com.jalnolio.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnolio.app.bean.HomeBean;

import java.util.List;

public class FindFragAdapter extends BaseQuickAdapter<HomeBean.DataBean.CarouselBean, BaseViewHolder> {
    OnItemExChangeClickListener onItemExChangeClickListener;

    public FindFragAdapter(int layoutResId, @Nullable List<HomeBean.DataBean.CarouselBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.CarouselBean item) {

    }

    public void setOnItemExChangeClickListener(OnItemExChangeClickListener onItemExChangeClickListener) {
        this.onItemExChangeClickListener = onItemExChangeClickListener;
    }

    public interface OnItemExChangeClickListener {
        void onClick(int position);
    }
}
