/*
 * Binds points-exchange orders to BaseQuickAdapter rows that all use one layout. For each item,
 * convert turns the numeric status into a label and formats the add timestamp as date and minute.
 * It then fills in the title and the points, and loads the product image with Glide, with a
 * fallback image when the load fails. BaseQuickAdapter supplies the context that Glide uses.
 */
package com.jalnolio.app.view.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderListBean;
import com.jalnolio.app.utils.AppTools;

import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<MyOrderListBean.DataBean.ListBean, BaseViewHolder> {
    OnItemExChangeClickListener onItemExChangeClickListener;
    /**
     * This is scratch space that each convert call rewrites before the label is set. No value
     * carries over between rows.
     */
    private String order_status;
    public MyOrderListAdapter(@Nullable List<MyOrderListBean.DataBean.ListBean> list) {
        super(R.layout.myorder_list_item_view,list);
    }
    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.DataBean.ListBean item) {
        // Statuses 1, 2 and 3 each have their own label. Any other value, such as 0 or 5, falls
        // through to the last label.
        if(item.getStatus()==1){
            order_status="积分兑换/已下单";
        }else if(item.getStatus()==2){
            order_status="积分兑换/待收货";
        }else if(item.getStatus()==3){
            order_status="积分兑换/已收货";
        }else {
            order_status="积分兑换/已取消";
        }
        helper.setText(R.id.order_status_txt,order_status);
        // AppTools formats the timestamp with the pattern year-month-day hour:minute.
        String addTime = AppTools.timestampTotime(item.getAddtime(),"yyyy-MM-dd HH:mm");
        helper.setText(R.id.order_time,addTime);
        helper.setText(R.id.product_name,item.getProduct_title());
        // Joining with an empty string makes the points a String, so this calls the CharSequence
        // setText and not the overload that takes a string resource id.
        helper.setText(R.id.product_jifen_amount,""+item.getIntegral());
        ImageView imageView   = helper.getView(R.id.product_icon);
        // The error image replaces the product icon when the URL is empty or fails to load.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(mContext).load(item.getImage()).error(R.mipmap.kongbaiye);
        drawableRequestBuilder.into(imageView);

    }

    public interface OnItemExChangeClickListener {
        public abstract void onClick(int index);
    }

    public void setOnItemExChangeClickListener(OnItemExChangeClickListener onItemExChangeClickListener) {
        this.onItemExChangeClickListener = onItemExChangeClickListener;
    }
}
