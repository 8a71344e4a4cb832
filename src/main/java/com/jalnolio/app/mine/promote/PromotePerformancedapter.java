/*
 * Turns each performance record into one row of my_points_listview_item showing its remark, a
 * validity label and a signed money amount. SuperBaseAdapter asks getItemViewLayoutId for the
 * layout and then calls convert to fill that row for each position.
 */
package com.jalnolio.app.mine.promote;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.PromoteYeJiBean;

import java.util.List;

public class PromotePerformancedapter extends SuperBaseAdapter<PromoteYeJiBean.ResultBean.ListBean> {


    private OnItemClickListener onItemClickListener;
    Context context;

    public PromotePerformancedapter(Context context, List<PromoteYeJiBean.ResultBean.ListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final PromoteYeJiBean.ResultBean.ListBean Bean, final int position) {

        TextView type = (TextView) holder.getView(R.id.my_points_listview_item_type);
        TextView add_time = (TextView) holder.getView(R.id.my_points_listview_item_add_time);
        TextView integral = (TextView) holder.getView(R.id.my_points_listview_item_integral);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);

        type.setText(Bean.getOrderinviter_remark());

        // The validity field is compared as a string and must be non-null: "0" shows 无效 (invalid),
        // every other value shows 有效 (valid).
        if(Bean.getOrderinviter_valid().equals("0")){
            add_time.setText("无效");
        }else {
            add_time.setText("有效");
        }


        double mNumber = Bean.getOrderinviter_money();

        // Positive amounts get a leading plus, so 12.5 shows "+12.5"; zero and negative values
        // print as Java formats the double, such as "0.0" or "-3.0".
        if (mNumber>0){
            integral.setText("+"+mNumber);
        }else {
            integral.setText(""+mNumber);
        }

    }

    @Override
    protected int getItemViewLayoutId(int position, PromoteYeJiBean.ResultBean.ListBean Bean) {
        return R.layout.my_points_listview_item;
    }

    public void setOnItemClickListener(PromotePerformancedapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
