/*
 * Fills rows of the home_list_baokuan layout from BaoKuanBean list entries through the
 * SuperBaseAdapter callbacks getItemViewLayoutId and convert. Each row shows the name, the current
 * price and the struck-through market price, plus a rounded image loaded by Glide. Both the row
 * and its add button open TeMaiActivity with the goods id. addData swaps in a new backing list,
 * and the context passed to the constructor must be an Activity because click handlers cast it.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.BaoKuanBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.TeMaiActivity;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class ShopAdapterBaokuan extends SuperBaseAdapter<BaoKuanBean.ResultBean.ListBean> {
    private OnItemClickListener onItemClickListener;
    Context context;
    public ShopAdapterBaokuan(Context context, List<BaoKuanBean.ResultBean.ListBean> data){
        super(context,data);
        this.context=context;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaoKuanBean.ResultBean.ListBean item, final int position) {
        TextView product_name = holder.getView(R.id.product_name);
        TextView product_price = holder.getView(R.id.product_price);
        TextView product_price_old = holder.getView(R.id.product_price_old);
        ImageView product_img = holder.getView(R.id.product_img);
        LinearLayout home_list_item_view=holder.getView(R.id.home_list_item_view);
        TextView tv_add=holder.getView(R.id.tv_add);
        product_name.setText(item.getGoods_name());
        // The price texts are the currency sign plus the bean's value as returned, unformatted.
        product_price.setText("￥"+item.getGoods_price());
        product_price_old.setText("￥"+item.getGoods_marketprice());
        // setFlags overwrites every existing paint flag, leaving only strike-through and
        // anti-aliasing on this view.
        product_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        RequestOptions requestOptions=new RequestOptions();
        // Corners are rounded with radius 5 when the loaded type supports the transform; on a load
        // error the nodata_img placeholder is drawn.
        requestOptions.optionalTransform(new GlideRoundTransform(context,5));
        requestOptions.error(R.mipmap.nodata_img);
        Glide.
                with(context)
                .load(item.getGoods_image())
                .apply(requestOptions)
                .into(product_img);
        home_list_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The id goes out as a String built by concatenation, under the key "id".
                intent.putExtra("id",""+item.getGoods_id());
                ActivityUtils.push((Activity) context, TeMaiActivity.class,intent);
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("id",""+item.getGoods_id());
                ActivityUtils.push((Activity) context, TeMaiActivity.class,intent);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, BaoKuanBean.ResultBean.ListBean item) {
        return R.layout.home_list_baokuan;
    }

    /**
     * Assigns the given list to the inherited mData, so existing rows are replaced rather than
     * appended. The list is kept by reference, and no notify call is made here, so the caller must
     * refresh the view itself.
     */
    public void addData(List<BaoKuanBean.ResultBean.ListBean> mListBaoKuan) {
        mData=mListBaoKuan;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
