/*
 * Binds ranked viewer entries into xiaoshibang_item rows: each row shows a rank, a star-coin
 * count, a nickname and a circle-cropped avatar. The rank comes from the adapter position, so the
 * list must already be in ranking order. The first three positions each get their own head
 * background and rank colour, and every later position shares a fourth style. A tap on a row goes
 * to the OnInfoClick callback if one is set.
 */
package com.jalnolio.app.view.activity.zhibou.zhibou;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ZhiBouZaiXianRenShu;

import java.util.List;

public class AdapterZaiXianGuanZhong extends SuperBaseAdapter<ZhiBouZaiXianRenShu.ContentBean> {
    private AdapterZaiXianGuanZhong.OnItemClickListener onItemClickListener;
    private AdapterZaiXianGuanZhong.OnItemShouhouClickListener ononShouhouClickListener;
    Context context;
    int type;
    int intentType;
    /**
     * Callback that convert wires to each row's item_view; while it is null, taps on rows do
     * nothing.
     */
    OnInfoClick mOnInfoClick;
    public AdapterZaiXianGuanZhong(Context context, List<ZhiBouZaiXianRenShu.ContentBean> data) {
        super(context, data);
        this.context = context;
    }

    public OnInfoClick getmOnInfoClick() {
        return mOnInfoClick;
    }

    public void setmOnInfoClick(OnInfoClick mOnInfoClick) {
        this.mOnInfoClick = mOnInfoClick;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ZhiBouZaiXianRenShu.ContentBean item, final int position) {
        LinearLayout ll_head = holder.getView(R.id.lliv_image);
        TextView iv_paiwei=holder.getView(R.id.iv_paiwei);
        TextView tv_title=holder.getView(R.id.tv_title);
        TextView tv_boufang=holder.getView(R.id.tv_boufang);
        ImageView head_icon1=holder.getView(R.id.head_icon1);
        // A new listener is set on every bind, and it captures the item and position of that bind,
        // so a recycled row reports its current data.
        holder.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnInfoClick!=null){
                    mOnInfoClick.onInfoClick(item,position);
                }
            }
        });
        // Integer addition runs before the string concatenation, so the rank is 1-based: position
        // 4 gives (4+1)+"" = "5".
        iv_paiwei.setText(position+1+"");
        // Appending "" turns the argument into a String, so setText never treats a numeric value
        // as a resource id.
        tv_boufang.setText(item.getStar_coin_num()+"");
        tv_title.setText(item.getNickname());
        Glide.with(context).load(item.getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head_icon1);
        // Rows are recycled, so every branch sets both the background and the text colour. Without
        // the final else, a reused row could keep a top-three style.
        if (position==0){
            ll_head.setBackgroundResource(R.drawable.yuan_zhibou_touxiang1);
            iv_paiwei.setTextColor(context.getResources().getColor(R.color.color_PaiMing1));
        }else if (position==1){
            ll_head.setBackgroundResource(R.drawable.yuan_zhibou_touxiang2);
            iv_paiwei.setTextColor(context.getResources().getColor(R.color.color_PaiMing2));
        }else if (position==2){
            ll_head.setBackgroundResource(R.drawable.yuan_zhibou_touxiang3);
            iv_paiwei.setTextColor(context.getResources().getColor(R.color.color_PaiMing3));
        }else{
            ll_head.setBackgroundResource(R.drawable.yuan_zhibou_touxiang4);
            iv_paiwei.setTextColor(context.getResources().getColor(R.color.color_PaiMing4));
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, ZhiBouZaiXianRenShu.ContentBean item) {
        // Every row uses the same layout, whatever its position or item.
        return R.layout.xiaoshibang_item;
    }

    public void setOnShouhouClickListener(AdapterZaiXianGuanZhong.OnItemShouhouClickListener onShouhouClick) {
        this.ononShouhouClickListener = onShouhouClick;
    }

    /**
     * 设置点击事件
     *
     * @param listener
     */
    public void setOnItemClickListener(AdapterZaiXianGuanZhong.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public static interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static interface OnItemShouhouClickListener {
        void onShouhouClick(int position);
    }

    /**
     * Receives the bound entry and its 0-based adapter position, for example position 0 for the
     * rank-1 row.
     */
    public interface OnInfoClick{
        void onInfoClick(ZhiBouZaiXianRenShu.ContentBean item,int postion);
    }
}
