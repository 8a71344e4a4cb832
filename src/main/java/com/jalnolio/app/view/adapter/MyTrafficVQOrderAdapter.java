/*
 * Builds each row of a traffic-violation order list on top of the superlibrary SuperBaseAdapter.
 * The base adapter calls getItemViewLayoutId for the row layout, then calls convert with the row's
 * holder, item and position. convert looks up the row's views and wires the two order buttons to
 * callbacks. Hosts register those callbacks through setItemCancelClickListener and
 * setItemPayClickListener, and each callback receives the position captured when the row was
 * bound.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderBean;

import java.util.List;

/**
 * 我的车辆违章代办订单adapter
 */

public class MyTrafficVQOrderAdapter extends SuperBaseAdapter<MyOrderBean.DataBean.ListsBean> {


    Context context;

    /**
     * Passes the context and list to the base adapter and also keeps the context in a field of its
     * own.
     */
    public MyTrafficVQOrderAdapter(Context context, List<MyOrderBean.DataBean.ListsBean> data) {
        super(context, data);
        this.context = context;
    }






    @Override
    protected void convert(BaseViewHolder holder, final MyOrderBean.DataBean.ListsBean item, final int position) {
        // Views are looked up by id from the holder, so the layout returned by getItemViewLayoutId
        // must contain every one of these ids.
        TextView txt0=holder.getView(R.id.product_state);
        TextView car_num=holder.getView(R.id.car_num);
        TextView wz_time=holder.getView(R.id.wz_time);
        TextView wz_place=holder.getView(R.id.wz_place);
        TextView wz_act=holder.getView(R.id.wz_act);
        TextView wz_zhinajin=holder.getView(R.id.wz_zhinajin);
        TextView wz_fuwufei=holder.getView(R.id.wz_fuwufei);
        TextView wz_koufen=holder.getView(R.id.wz_koufen);
        TextView wz_fakuan=holder.getView(R.id.wz_fakuan);
        TextView wz_total_price=holder.getView(R.id.wz_total_price);


        TextView order_btn1=holder.getView(R.id.order_btn1);
        TextView order_btn2=holder.getView(R.id.order_btn2);

        LinearLayout order_item_view=holder.getView(R.id.order_item_view);

        // The first button reports the bound position to the cancel callback, and the click does
        // nothing while no callback is registered.
        order_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemCancelClickListener != null) {
                    itemCancelClickListener.onCancle(position);
                }
            }
        });
        // The second button reports the bound position to the pay callback, with the same null
        // check.
        order_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemPayClickListener != null) {
                    itemPayClickListener.onPay(position);
                }
            }
        });

        order_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, MyOrderBean.DataBean.ListsBean item) {
        // Every row uses the same layout, whatever its position or item.
        return R.layout.my_traffic_qr_order_list_item;
    }



    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Null until set. The click handlers read this field when the click happens, not at bind time,
     * so a listener set after binding still receives clicks.
     */
    private OnItemCancelClickListener itemCancelClickListener;


    public void setItemCancelClickListener(OnItemCancelClickListener deleteListener) {
        this.itemCancelClickListener = deleteListener;
    }

    //取消
    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }




    /**
     * Read at click time like the cancel listener, so replacing it takes effect without rebinding.
     */
    private OnItemPayClickListener itemPayClickListener;


    public void setItemPayClickListener(OnItemPayClickListener payListener) {
        this.itemPayClickListener = payListener;
    }

    //支付
    public interface OnItemPayClickListener {
        /**
         * The position is the value convert received when the row was last bound. It is not looked
         * up again at click time.
         */
        void onPay(int position);
    }





}
