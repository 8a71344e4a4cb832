/*
 * Binds a list of registered cars for a SuperBaseAdapter, one mycar_list_item row per car. Each
 * row shows region plus plate as the name, the points, count and fine totals with their units, the
 * engine number and the frame number. Tapping a row opens CarInquiryDetailAct with the car id. The
 * edit and delete buttons pass the row position to listeners stored through setters, and do
 * nothing while no listener is set. All three handlers are bound again on every convert, so each
 * one captures the current item and position.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyCarListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.CarInquiryDetailAct;

import java.util.List;

public class MyCarListAdapter extends SuperBaseAdapter<MyCarListBean.DataBean> {
    private OnItemEditListener itemEditListener;
    private OnItemDeleteListener onItemDeleteListener;
    Context context;
    public MyCarListAdapter(Context context, List<MyCarListBean.DataBean> data) {

        super(context, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder holder, MyCarListBean.DataBean item, int position){
        TextView car_name = holder.getView(R.id.car_name);
        TextView koufen = holder.getView(R.id.koufen);
        TextView daichuli = holder.getView(R.id.daichuli);
        TextView fakuan = holder.getView(R.id.fakuan);
        TextView fadongji = holder.getView(R.id.fadongji);
        TextView chejiaohao = holder.getView(R.id.chejiaohao);
        TextView edit_btn = holder.getView(R.id.edit_btn);
        TextView delete_btn = holder.getView(R.id.delete_btn);
        LinearLayout item_view = holder.getView(R.id.item_view);

        // For a null item no view is updated and no handler is bound.
        if (item != null) {
            // create_time must parse as a long; otherwise NumberFormatException is thrown here,
            // before any field is bound.
            AppTools.timestampTotime(Long.parseLong(item.getCreate_time()), "yyyy-MM-dd HH:MM");
            // Region and plate are joined with no separator, e.g. "京" and "A12345" give "京A12345".
            car_name.setText(item.getRegion()+item.getCar_number());
            // Each total gets its unit appended, e.g. wz_fen 6 shows "6分".
            koufen.setText(item.getWz_fen()+"分");
            daichuli.setText(item.getWz_count()+"条");
            fakuan.setText(item.getWz_money()+"元");
            fadongji.setText("发动机号："+item.getEngineno());
            chejiaohao.setText("车架号："+item.getClassno());
            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The car id travels as the "carId" extra. The cast needs an Activity context.
                    intent.putExtra("carId", item.getId());
                    ActivityUtils.push((Activity) context, CarInquiryDetailAct.class, intent);

                }
            });
            delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemDeleteListener!=null){
                        // Only the position is passed, so the listener must look the car up in its
                        // own copy of the list.
                        onItemDeleteListener.onDeleteClick(position);
                    }
                }
            });
            edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemEditListener!=null){
                        itemEditListener.onEditClick(position);
                    }
                }
            });
        }
    }
    @Override
    protected int getItemViewLayoutId(int position, MyCarListBean.DataBean item) {
        return R.layout.mycar_list_item;
    }
    /**
     * Receives the position of the row whose edit button was tapped.
     */
    public  interface  OnItemEditListener{
        public  void onEditClick(int  position);
    }
    public void  setItemEditListener(OnItemEditListener  itemEditListener){
        this.itemEditListener=itemEditListener;
    }

    /**
     * Receives the position of the row whose delete button was tapped.
     */
    public  interface  OnItemDeleteListener{
        public  void onDeleteClick( int  position);
    }
    public  void setOnItemDeleteListener(OnItemDeleteListener  onItemDeleteListener) {
        this.onItemDeleteListener=onItemDeleteListener;
    }
}
