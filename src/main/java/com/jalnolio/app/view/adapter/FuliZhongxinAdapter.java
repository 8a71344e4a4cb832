/*
 * Renders task entries in fulizhongxin_item_view through BaseQuickAdapter, each with a title, a
 * subtitle and a status button. State 0 shows the "go complete" text in the theme colour on a
 * yellow background. Any other state shows the "completed" text in white on a different
 * background.
 */
package com.jalnolio.app.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.FuLiZhongXinBean;
import com.jalnolio.app.bean.HomeBean;

import java.util.List;

public class FuliZhongxinAdapter extends BaseQuickAdapter<FuLiZhongXinBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    private List<HomeBean.DataBean.CarouselBean> data;

    public FuliZhongxinAdapter(@Nullable List<FuLiZhongXinBean.DataBean.ListBean> data) {
        super(R.layout.fulizhongxin_item_view, data);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, final FuLiZhongXinBean.DataBean.ListBean item) {
        helper.setText(R.id.flzx_item_title, item.getTitle());
        helper.setText(R.id.flzx_item_content, item.getSub_title());
        // Registers the button as a child view, so BaseQuickAdapter forwards its taps, with the
        // row position, to whatever item-child click listener the host sets. This holds in both
        // states, including completed tasks.
        helper.addOnClickListener(R.id.flzx_item_btn);
        if (item.getState() == 0) {
            helper.setText(R.id.flzx_item_btn, "去完成")
                    .setTextColor(R.id.flzx_item_btn,helper.itemView.getResources().getColor(R.color.zhuti_org));
            // The text is set again here only because it is chained to setBackgroundRes, so the
            // result is the same label with the new background.
            helper.setText(R.id.flzx_item_btn, "去完成").setBackgroundRes(R.id.flzx_item_btn, R.drawable.rec_yellow_bg);

        } else {
            helper.setText(R.id.flzx_item_btn, "已完成")
                    .setTextColor(R.id.flzx_item_btn,Color.WHITE);
            helper.setText(R.id.flzx_item_btn, "已完成").setBackgroundRes(R.id.flzx_item_btn, R.drawable.rec_grid_bg);
        }


    }

    OnItemBtnClickListener onItemClickListener;


    public void setOnItemExChangeClickListener(OnItemBtnClickListener clickListener) {
        this.onItemClickListener = clickListener;
    }

    public interface OnItemBtnClickListener {
        void onClick(int position);
    }
}
