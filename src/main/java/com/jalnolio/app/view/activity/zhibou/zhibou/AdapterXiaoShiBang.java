/*
 * Fills each row of a ranking list with the rank number, name, star coin count and a
 * circle-cropped avatar. The first three positions each get their own head background and rank
 * colour, and every later position shares a fourth style. Every row uses the same item layout,
 * whatever its position or data.
 */
package com.jalnolio.app.view.activity.zhibou.zhibou;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ZhiBouXiaoShiBangBean;

import java.util.List;

public class AdapterXiaoShiBang extends SuperBaseAdapter<ZhiBouXiaoShiBangBean.ContentBean> {
    int type;
    int intentType;

    private OnItemClickListener onItemClickListener;
    private OnItemShouhouClickListener ononShouhouClickListener;

    Context context;

    public AdapterXiaoShiBang(Context context, List<ZhiBouXiaoShiBangBean.ContentBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * Looks up the row's views through the holder and fills them from item. The position alone
     * decides both the rank shown and the style, so the list's order must already be the ranking
     * order.
     */
    @Override
    protected void convert(BaseViewHolder holder, ZhiBouXiaoShiBangBean.ContentBean item, int position) {
        LinearLayout ll_head = holder.getView(R.id.lliv_image);
        TextView iv_paiwei = holder.getView(R.id.iv_paiwei);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_boufang = holder.getView(R.id.tv_boufang);
        ImageView head_icon1 = holder.getView(R.id.head_icon1);
        // Concatenating with an empty string turns the rank into text. For example, position 0
        // shows "1". Passing a plain int to setText would be treated as a string resource id.
        iv_paiwei.setText((position+1)+"");
        tv_boufang.setText(item.getStar_coin_num());
        tv_title.setText(item.getName());
        // Glide loads the avatar asynchronously with a circle-crop transform and ties the request
        // to the adapter's context.
        Glide.with(context).load(item.getAvatar_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head_icon1);
        // Every branch sets both the background and the text colour, so a recycled row never keeps
        // the previous row's style. For example, position 0 gets touxiang1 with PaiMing1, and
        // position 5 falls through to touxiang4 with PaiMing4.
        if (position==0){
            ll_head.setBackgroundResource(R.drawable.yuan_zhibou_touxiang1);
            iv_paiwei.setTextColor(context.getResources().getColor(R.color.color_PaiMing1));
        }else if (position==1){
            ll_head.setBackgroundResource(R.drawable.yuan_zhibou_touxiang2);
            iv_paiwei.setTextColor(context.getResources().getColor(R.color.color_PaiMing2));
        }else if (position==2){
            ll_head.setBackgroundResource(R.drawable.yuan_zhibou_touxiang3);
            iv_paiwei.setTextColor(context.getResources().getColor(R.color.color_PaiMing3));
        }else {
            ll_head.setBackgroundResource(R.drawable.yuan_zhibou_touxiang4);
            iv_paiwei.setTextColor(context.getResources().getColor(R.color.color_PaiMing4));
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, ZhiBouXiaoShiBangBean.ContentBean item) {
        // Returns one layout for every row, so all rows share a single view type.
        return R.layout.xiaoshibang_item;
    }


    public interface OnItemShouhouClickListener {
        void onShouhouClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnShouhouClickListener(OnItemShouhouClickListener ononShouhouClickListener) {
        this.ononShouhouClickListener = ononShouhouClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
