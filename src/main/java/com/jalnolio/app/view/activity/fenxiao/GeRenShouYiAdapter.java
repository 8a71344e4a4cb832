/*
 * Binds each earnings row: nickname, spending amount, time, earned amount and a rounded avatar,
 * with the buttom1 view hidden on every row. The owning fragment fills the row list and asks for
 * the redraw. This adapter only reads rows, and addData can swap the list it reads from.
 */
package com.jalnolio.app.view.activity.fenxiao;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.PersonEarnBean;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class GeRenShouYiAdapter extends SuperBaseAdapter<PersonEarnBean.ResultBean.ListBean> {


    Context context;

    public GeRenShouYiAdapter(Context context, List<PersonEarnBean.ResultBean.ListBean> data) {
        super(context, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, PersonEarnBean.ResultBean.ListBean item, final int position) {
        TextView name = (TextView) holder.getView(R.id.name);
        TextView nick_name = (TextView) holder.getView(R.id.nick_name);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView buttom1 = (TextView) holder.getView(R.id.buttom1);
        TextView tv_shouyi = (TextView) holder.getView(R.id.tv_shouyi);
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);

        name.setText(item.getMember_nickname());
        // buttom1 is set to GONE on each bind, so a recycled row never shows it.
        buttom1.setVisibility(View.GONE);
        // The spending label shows the goods amount field, while tv_shouyi shows the
        // orderinviter money field.
        nick_name.setText("消费金额：¥" + item.getOrderinviter_goods_amount());
        tv_time.setText(item.getOrderinviter_addtime());
        tv_shouyi.setText("￥" + item.getOrderinviter_money());
        // Rounded corners come from GlideRoundTransform with 5; if the load fails, nodata_img is
        // shown instead.
        Glide.with(context)
                .load(item.getMember_avatar())
                .transform(new GlideRoundTransform(context, 5))
                .apply(new RequestOptions().error(R.mipmap.nodata_img))
                .into(iv_head);

    }

    @Override
    protected int getItemViewLayoutId(int position, PersonEarnBean.ResultBean.ListBean item) {
        return R.layout.my_fengxiao_shouyi_list_item;
    }

    /**
     * Points mData at the given list without requesting a redraw, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void addData(List<PersonEarnBean.ResultBean.ListBean> mList1) {
        mData = mList1;
    }

    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    private OnItemClickListener onItemClickListener;


    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemCancelClickListener {

        void onCancle(int position);
    }

    public interface OnItemPayClickListener {

        void onPay(int position);
    }

    public interface OnItemClickListener {

        void onItemClick(int position, int childPosition);
    }
}
