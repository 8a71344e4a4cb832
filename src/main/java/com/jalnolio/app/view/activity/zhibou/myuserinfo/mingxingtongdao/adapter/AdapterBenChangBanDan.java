/*
 * Renders a ranked list of users. Each row shows a circular avatar, the nickname, a star-coin
 * figure with a w suffix, and a rank number whose colour marks the top three. The rank comes
 * purely from list position, so the data must arrive already sorted.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.BenChangBangDangBean;

import java.util.List;

public class AdapterBenChangBanDan extends SuperBaseAdapter<BenChangBangDangBean.ContentBean> {

    Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemPayClickListener itemPayClickListener;
    private OnItemCancelClickListener itemCancelClickListener;

    public AdapterBenChangBanDan(Context context, List<BenChangBangDangBean.ContentBean> list) {
        super(context, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, BenChangBangDangBean.ContentBean data, int position) {
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
        Glide.with(context).load(data.getAvatar_img())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_head);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView name1 = (TextView) holder.getView(R.id.name1);
        TextView nick_name = (TextView) holder.getView(R.id.nick_name);
        name1.setText(data.getNickname());
        // The coin count is printed as given, followed by a literal w. No scaling is done here, so
        // a value of 12 shows as 12w.
        nick_name.setText("星币：" + data.getStar_coin_num() + "w");

        // position + 1 is added as integers before the empty string turns the result into text.
        // Position 0 therefore shows 1, and position 9 shows 10, not 91.
        name.setText(position + 1 + "");
        // Positions 0, 1 and 2 each get their own colour. Every later rank falls back to the
        // shared color_333333 colour.
        if (position == 0) {
            name.setTextColor(context.getResources().getColor(R.color.color_F2AD3D));
        } else if (position == 1) {
            name.setTextColor(context.getResources().getColor(R.color.color_9DA2B1));
        } else if (position == 2) {
            name.setTextColor(context.getResources().getColor(R.color.color_FE8D57));
        } else {
            name.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, BenChangBangDangBean.ContentBean item) {
        return R.layout.benchang_bandan_list_item;
    }

    /**
     * Replaces the list the base adapter reads instead of appending to it. No change notification
     * is sent, so the caller must refresh the view after calling it.
     */
    public void addData(List<BenChangBangDangBean.ContentBean> mList1) {
        mData = mList1;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, int position);
    }

    public interface OnItemPayClickListener {
        void onPay(int pos);
    }

    public interface OnItemCancelClickListener {
        void onCancle(int pos);
    }

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
