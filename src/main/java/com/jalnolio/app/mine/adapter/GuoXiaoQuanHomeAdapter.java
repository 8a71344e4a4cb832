/*
 * Renders a goods feed for the friends circle. Each row has a rounded product thumbnail, a "N
 * friends bought" count, the goods name and a like icon whose image follows the item's like flag.
 * Tapping the like icon reports the position through OnItemCancelClickListener, so the host
 * handles the like action. Tapping the row opens MyStroeActivity with the item's store id. addData
 * swaps in a new list, after which the caller must refresh the adapter.
 */
package com.jalnolio.app.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanHomeBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.store.MyStroeActivity;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class GuoXiaoQuanHomeAdapter extends SuperBaseAdapter<GuoXiaoQuanHomeBean.ResultBean.ListBean> {
    /**
     * Used for Glide and cast to Activity when opening the store screen, so it must be an
     * Activity.
     */
    Context context;

    public GuoXiaoQuanHomeAdapter(Context context, List<GuoXiaoQuanHomeBean.ResultBean.ListBean> data) {
        super(context, data);
        this.context = context;

    }
    @Override
    protected void convert(BaseViewHolder holder, GuoXiaoQuanHomeBean.ResultBean.ListBean item, final int position) {
        ImageView view1 = holder.getView(R.id.iv_image);
        ImageView iv_1=holder.getView(R.id.iv_1);
        ImageView iv_top=holder.getView(R.id.iv_top);
        TextView contetn=holder.getView(R.id.contetn);
        TextView tv_sum=holder.getView(R.id.tv_sum);
        TextView tv_add=holder.getView(R.id.tv_add);
        LinearLayout item_view=holder.getView(R.id.item_view);
        // Applies GlideRoundTransform with argument 5 to the thumbnail, and nodata_img replaces it
        // when loading fails.
        Glide.with(context).load(item.getGoods_image_url()).transform(new GlideRoundTransform(context,5)).apply(new RequestOptions().error(R.mipmap.nodata_img)).into(iv_1);
        // Appends the fixed suffix to the count; buy_num 3 shows as "3个朋友买了".
        tv_sum.setText(item.getBuy_num()+"个朋友买了");
        // Only 0 and 1 set an icon; any other value leaves whatever image the recycled view showed
        // for its previous item.
        if (item.getIs_like() == 0) {
            iv_top.setImageResource(R.mipmap.dianzan1);

        }else if (item.getIs_like() == 1){
            iv_top.setImageResource(R.mipmap.dianzan2);
        }
        contetn.setText(item.getGoods_name());
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The like tap goes to itemCancelClickListener, so setItemCancelClickListener must
                // be called before rows are tapped.
                itemCancelClickListener.onCancle(position);
            }
        });
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The store id travels as a String extra named "store_id".
                intent.putExtra("store_id",item.getStore_id()+"");
                ActivityUtils.push((Activity)context, MyStroeActivity.class,intent);

            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();

            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, GuoXiaoQuanHomeBean.ResultBean.ListBean item) {
        // One layout serves every row.
        return R.layout.activity_guoxiao_quan_home_item;
    }

    /**
     * Replaces the inherited mData reference with the caller's list instead of appending, so the
     * adapter and caller then share one list object. The caller still has to call a notify method
     * before the change appears.
     */
    public void addData(List<GuoXiaoQuanHomeBean.ResultBean.ListBean> mList1) {

        mData = mList1;
    }


    private GuoXiaoQuanHomeAdapter.OnItemCancelClickListener itemCancelClickListener;
    private GuoXiaoQuanHomeAdapter.OnItemPayClickListener itemPayClickListener;
    private GuoXiaoQuanHomeAdapter.OnItemClickListener onItemClickListener;



    public interface OnItemCancelClickListener {
        void onCancle(int Position);
    }

    public interface OnItemPayClickListener {
        void onPay(int Position);
    }

    /**
     * The only listener convert actually invokes, on the like icon.
     */
    public void setItemCancelClickListener(GuoXiaoQuanHomeAdapter.OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(GuoXiaoQuanHomeAdapter.OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }


    public interface OnItemClickListener {
        /**
         * RecyclerView的Item的点击事件
         */
        void onItemClick (int Position);

    }


    public void setOnItemClickListener (GuoXiaoQuanHomeAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
