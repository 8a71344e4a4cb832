/*
 * Binds refund records into rows of the same layout the return list uses, showing the refund
 * number, amount and seller state. Each row's goods list feeds a nested horizontal
 * TuiKuanChildAdapter. Tapping either the row or a goods item opens TuikuanDetailActivity with the
 * refund id under "refund_id". The constructor's context is cast to Activity for that navigation,
 * so it must be an Activity.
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
import com.jalnolio.app.mine.tuikuan.activity.TuikuanDetailActivity;
import com.jalnolio.app.mine.tuikuan.bean.TuiKuanListBean;

import java.util.List;

public class TuiKuanAdapter extends SuperBaseAdapter<TuiKuanListBean.ResultBean.RefundListBean> {

    private TuiKuanAdapter.OnItemClickListener onItemClickListener;
    private OnItemPayClickListener itemPayClickListener;
    private OnItemCancelClickListener itemCancelClickListener;
    /**
     * Kept for the click handlers and for each nested child adapter.
     */
    Context context;
    int type;
    public TuiKuanAdapter(Context context, List<TuiKuanListBean.ResultBean.RefundListBean> data) {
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
    protected void convert(BaseViewHolder holder, final TuiKuanListBean.ResultBean.RefundListBean item, int position) {
        TextView product_state= (TextView) holder.getView(R.id.product_state);
        TextView shop_name= (TextView) holder.getView(R.id.shop_name);
        TextView tuikuan_price= (TextView) holder.getView(R.id.tuikuan_price);



        LinearLayout order_item_view= (LinearLayout) holder.getView(R.id.order_item_view);
        RecyclerView recycler_view= (RecyclerView) holder.getView(R.id.recycler_view);

        // The label reads "refund number", where the return adapter writes "return number" using a
        // getter of the same name.
        shop_name.setText("退款编号："+ item.getRefund_sn());
        tuikuan_price.setText("退款金额："+ item.getRefund_amount()+"元");
        product_state.setText(item.getSeller_state());
        // The row's own goods list goes straight to the child adapter, so each goods item shows as
        // one entry. A fresh adapter and layout manager replace the recycled row's on every bind.
        TuiKuanChildAdapter adapter=new TuiKuanChildAdapter(context,item.getGoods_list(),item.getRefund_id());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(linearLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        // Any goods tap, whatever its index, opens the same refund detail screen as a row tap.
        adapter.setOnItemClickListener(new TuiKuanChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent=new Intent();
                // The id goes in as a String extra under "refund_id", a different key from the
                // "return_id" the return list uses.
                intent.putExtra("refund_id",""+item.getRefund_id());
                ActivityUtils.push((Activity) context,TuikuanDetailActivity.class,intent);

            }
        });
        recycler_view.setAdapter(adapter);

        order_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("refund_id",""+item.getRefund_id());
                ActivityUtils.push((Activity) context,TuikuanDetailActivity.class,intent);
            }
        });
    }


    @Override
    protected int getItemViewLayoutId(int position, TuiKuanListBean.ResultBean.RefundListBean item) {
        // Shares the return list's row layout for every item.
        return R.layout.tuihuo_parent_list_item;
    }


    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }
    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public void setOnItemClickListener(TuiKuanAdapter.OnItemClickListener listener) {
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
