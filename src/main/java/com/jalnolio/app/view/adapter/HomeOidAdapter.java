/*
 * Shows a list of OilIndexBean entries in a RecyclerView, one row per entry, using the
 * home_head_oid_item layout. The constructor stores the list and caches a LayoutInflater.
 * onCreateViewHolder inflates a row and MyViewHolder binds its views through ButterKnife.
 * onBindViewHolder then fills the row with the entry's month count, price, discount price, sale
 * value and a tag icon. The row count comes straight from the stored list, so changes to that list
 * show only after the adapter is notified.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.HomeBean2;

import java.util.ArrayList;
import java.util.List;

public class HomeOidAdapter extends RecyclerView.Adapter<HomeOidAdapter.MyViewHolder> {
    /**
     * The empty list is replaced by the constructor argument, which may be null; getItemCount
     * guards against that.
     */
    private List<HomeBean2.DataBean.OilIndexBean> mList=new ArrayList<>();
    private Context context;
    LayoutInflater inflater;
    private PlanDetailTallyAdapter tallyAdapter;
    OnItemClickListener onItemClickListener;
    int type;
    int planType;
    public HomeOidAdapter(Context context, List<HomeBean2.DataBean.OilIndexBean> mList){
        this.mList = mList;
        this.context=context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public HomeOidAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it,
        // because RecyclerView attaches rows itself.
        View view=inflater.inflate(R.layout.home_head_oid_item,parent,false);
        HomeOidAdapter.MyViewHolder holder=new HomeOidAdapter.MyViewHolder(view);


        return holder;
    }

    @Override
    public void onBindViewHolder(final HomeOidAdapter.MyViewHolder holder, final int position) {
        // Each text is the bean value plus a fixed prefix or suffix; for example, getNum() of 12
        // is shown as 12 followed by the month suffix, and a price of 99 as 99 after the currency
        // sign.
        HomeBean2.DataBean.OilIndexBean listBean=mList.get(position);
        holder.month.setText(listBean.getNum()+"个月");
        holder.product_price.setText("￥"+listBean.getPrice());
        holder.discount.setText("折扣价："+listBean.getDis_price());
        holder.zheshu.setText(listBean.getSale()+"折");
        // The tag is compared as an exact string, so any other value, including one that differs
        // only in spacing, gets the tag_tuijian icon.
        if(listBean.getTag().equals("热门")){
            holder.tag_icon.setImageResource(R.mipmap.tag_hot);
        }else {
            holder.tag_icon.setImageResource(R.mipmap.tag_tuijian);
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called with it.
        return mList!=null?mList.size():0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.month)
        TextView month;
        @BindView(R.id.product_price)
        TextView product_price;
        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.zheshu)
        TextView zheshu;
        @BindView(R.id.tem_view)
        RelativeLayout tem_view;
        @BindView(R.id.tag_icon)
        ImageView tag_icon;
        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the generated
            // MyViewHolder_ViewBinding class, so each id here must exist in home_head_oid_item.
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnItemClickListener{
        void onClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}
