/*
 * Lists records with a single-choice check icon. Each row shows the time, the city name followed
 * by the address, a behavior text, deducted points, the fine, a late fee and a service fee.
 * Tapping a row makes its item the only selected one, writes its position through SPUtil under
 * "selectPosition", and refreshes the list so the icons follow the flags.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.CarInquiryDeailBean;
import com.jalnolio.app.utils.SPUtil;

import java.util.List;

public class CarQdetailListAdapter extends SuperBaseAdapter<CarInquiryDeailBean.DataBean> {
    Context context;
    private OnItemEditListener itemEditListener;
    private OnItemDeleteListener onItemDeleteListener;
    public CarQdetailListAdapter(Context context, List<CarInquiryDeailBean.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CarInquiryDeailBean.DataBean item, final int position) {

        TextView time=holder.getView(R.id.time);
        TextView address=holder.getView(R.id.address);
        TextView xingwei=holder.getView(R.id.xingwei);
        TextView koufen=holder.getView(R.id.koufen);
        TextView fakuan=holder.getView(R.id.fakuan);
        TextView service_pay=holder.getView(R.id.service_pay);
        ImageView select_icon=holder.getView(R.id.select_icon);
        LinearLayout item_view=holder.getView(R.id.item_view);
        // A null item leaves every view, including the icon and click handler, as the recycled row
        // had them.
        if(item!=null){
            time.setText(item.getTime());
            address.setText(item.getCityName()+item.getAddress());
            xingwei.setText(item.getBehavior());
            koufen.setText(item.getDeductPoint()+"");
            fakuan.setText("￥"+item.getFine());
            service_pay.setText("滞纳金： ￥"+item.getZhinajin()+"      服务费： ￥"+item.getServiceFee());


            // The icon is set from the item's flag on every bind, so a recycled row shows this
            // item's state rather than the previous one's.
            if (item.isSelect()) {
                select_icon.setImageResource(R.mipmap.icon_check_true);
            } else {
                select_icon.setImageResource(R.mipmap.icon_check_false);

            }
            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the flag on every item in mData before setting this one, which keeps
                    // at most one item selected.
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setSelect(false);
                    }
                    item.setSelect(true);
                    // Stores the position captured at bind time, which is stale if items are
                    // inserted or removed without a rebind.
                    SPUtil.putAndApply(context, "selectPosition", position);
                    // Redraws all rows so the previously checked icon switches off.
                    notifyDataSetChanged();
                }
            });

        }


    }

    @Override
    protected int getItemViewLayoutId(int position, CarInquiryDeailBean.DataBean item) {
        // Every row uses the same layout, whatever its position or item.
        return R.layout.car_inq_detail_list_item;
    }

    //回调接口
    public interface OnItemEditListener {
        void onEditClick(int i);
    }

    //回调接口
    public interface OnItemDeleteListener {
        void onDeleteClick(int i);
    }

    public void setItemEditListener(OnItemEditListener itemEditListener) {
        this.itemEditListener = itemEditListener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

}
