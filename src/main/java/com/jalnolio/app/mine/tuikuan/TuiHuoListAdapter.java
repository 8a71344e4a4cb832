/*
 * Binds return records into rows showing the return number, refund amount and seller state, each
 * with a nested horizontal list holding the goods image. Tapping the row or the image opens
 * TuiHuoDetailActivity. When ship_state is "1", a button also opens TuiHuoSelectWlActivity. Every
 * navigation passes the refund id under "return_id" and casts the constructor's context to
 * Activity, so that context must be an Activity.
 */
package com.jalnolio.app.mine.tuikuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.TuiKuanChildAdapter;
import com.jalnolio.app.mine.tuikuan.activity.TuiHuoDetailActivity;
import com.jalnolio.app.mine.tuikuan.activity.TuiHuoSelectWlActivity;
import com.jalnolio.app.mine.tuikuan.bean.TuiHuoListBean;
import com.jalnolio.app.mine.tuikuan.bean.TuiKuanListBean;

import java.util.ArrayList;
import java.util.List;

public class TuiHuoListAdapter extends SuperBaseAdapter<TuiHuoListBean.ResultBean.ReturnListBean> {

    private TuiHuoListAdapter.OnItemClickListener onItemClickListener;
    private OnItemPayClickListener itemPayClickListener;
    private OnItemCancelClickListener itemCancelClickListener;
    /**
     * Kept for the click handlers, which cast it to Activity for ActivityUtils.push, and for each
     * nested child adapter.
     */
    Context context;
    int type;
    public TuiHuoListAdapter(Context context, List<TuiHuoListBean.ResultBean.ReturnListBean> data) {
        super(context, data);
        this.context=context;
    }


    /**
     * Stores the value and redraws every bound row.
     */
    public void setType(int type){
        this.type=type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final TuiHuoListBean.ResultBean.ReturnListBean item, int position) {
        // Views are looked up on every bind because holders are recycled, so anything set per item
        // must be set on every path, as the button's visibility is.
        TextView product_state= (TextView) holder.getView(R.id.product_state);
        TextView shop_name= (TextView) holder.getView(R.id.shop_name);
        TextView tuikuan_price= (TextView) holder.getView(R.id.tuikuan_price);

        TextView tuihuo_btn= (TextView) holder.getView(R.id.tuihuo_btn);


        LinearLayout order_item_view= (LinearLayout) holder.getView(R.id.order_item_view);
        RecyclerView recycler_view= (RecyclerView) holder.getView(R.id.recycler_view);

        shop_name.setText("退货编号："+ item.getRefund_sn());
        tuikuan_price.setText("退款金额："+ item.getRefund_amount()+"元");
        product_state.setText(item.getSeller_state());

        // Only a ship_state of exactly "1" shows the button; any other value hides it with GONE,
        // so a recycled row that last held a "1" item does not keep a visible button.
        if(item.getShip_state().equals("1")){
            tuihuo_btn.setVisibility(View.VISIBLE);
            tuihuo_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent=new Intent();
                    // The id goes in as a String extra under "return_id", the same key both detail
                    // navigations below use.
                    intent.putExtra("return_id",""+item.getRefund_id());
                    ActivityUtils.push((Activity) context,TuiHuoSelectWlActivity.class,intent);

                }
            });
        }else{
            tuihuo_btn.setVisibility(View.GONE);

        }

        // A return record carries a single image rather than a goods list, so a one-element list
        // of goods beans is built around that image to reuse the child adapter the refund list
        // uses.
        List<TuiKuanListBean.ResultBean.RefundListBean.GoodsListBean> childList=new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            TuiKuanListBean.ResultBean.RefundListBean.GoodsListBean bean=new TuiKuanListBean.ResultBean.RefundListBean.GoodsListBean();
            bean.setGoods_img_480(item.getGoods_img_480());
            childList.add(bean);
        }
        // A fresh child adapter and layout manager are created on every bind, replacing whatever
        // the recycled row held.
        TuiKuanChildAdapter adapter=new TuiKuanChildAdapter(context,childList,item.getRefund_id());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(linearLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        // Tapping the image strip, whatever the index, opens the same detail screen as tapping the
        // row.
        adapter.setOnItemClickListener(new TuiKuanChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent=new Intent();
                intent.putExtra("return_id",""+item.getRefund_id());
                ActivityUtils.push((Activity) context,TuiHuoDetailActivity.class,intent);
            }
        });
        recycler_view.setAdapter(adapter);

        order_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("return_id",""+item.getRefund_id());
                ActivityUtils.push((Activity) context,TuiHuoDetailActivity.class,intent);
            }
        });
    }


    /**
     * Every row uses one layout regardless of position or item, and TuiKuanAdapter inflates the
     * same one.
     */
    @Override
    protected int getItemViewLayoutId(int position, TuiHuoListBean.ResultBean.ReturnListBean item) {
        return R.layout.tuihuo_parent_list_item;
    }


    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }
    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public void setOnItemClickListener(TuiHuoListAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }



    /**
     * Callback types for the listener fields above; each receives a row position.
     */
    public interface OnItemPayClickListener {
        public void onPay(int position);
    }
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public interface OnItemCancelClickListener {
        public void onCancle(int position);
    }

}
