/*
 * Shows HuiKuanListInfo list entries with BaseQuickAdapter using the huikuan_view2 layout, one row
 * per entry. Each row shows the title, start and end times, due interest and due capital.
 */
package com.jalnolio.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HuiKuanListInfo;

import java.util.List;

public class HuiKuanQingdanAdapter extends BaseQuickAdapter<HuiKuanListInfo.DataBean.ListBean,BaseViewHolder> {
    OnItemExChangeClickListener onItemExChangeClickListener;

    public HuiKuanQingdanAdapter(@Nullable List<HuiKuanListInfo.DataBean.ListBean> data) {
        super(R.layout.huikuan_view2, data);

    }
    @Override
    protected void convert(final BaseViewHolder helper, final HuiKuanListInfo.DataBean.ListBean item) {
        // The times are shown as the strings they arrive as, without formatting, while the two
        // amounts get the currency suffix; for example, a due interest of 12.5 is shown as 12.5
        // followed by that suffix.
        helper.setText(R.id.huikuan_product_title,item.getTitle());
        helper.setText(R.id.start_time,item.getAdd_time());
        helper.setText(R.id.yuqi_shouyi,item.getDue_interest()+"元");
        helper.setText(R.id.invest_money,item.getDue_capital()+"元");
        helper.setText(R.id.end_time,item.getEnd_time());

    }

    public interface OnItemExChangeClickListener{
        void onClick(int position);
    }
    public void setOnItemExChangeClickListener( OnItemExChangeClickListener onItemExChangeClickListener){
        this.onItemExChangeClickListener=onItemExChangeClickListener;
    }
}
