/*
 * Lists oil card packages through SuperBaseAdapter in home_head_oid_item rows, each with a month
 * count, a price, a discounted price and a discount rate. Tapping a row opens OilCardPackageAct
 * with the months, the price, the discount rate and a select flag of 1. All values are taken from
 * the bound item at click time. The constructor's Context is used for the Activity cast, so it
 * must be an Activity.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HomeBean2;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.view.activity.OilCardPackageAct;

import java.util.List;

public class HomeHeadOidAdapter extends SuperBaseAdapter<HomeBean2.DataBean.OilIndexBean> {
    Context context;

    public HomeHeadOidAdapter(Context context, List<HomeBean2.DataBean.OilIndexBean> lists) {
        super(context, lists);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeBean2.DataBean.OilIndexBean item, final int position) {
        TextView month = (TextView) holder.getView(R.id.month);
        TextView price = (TextView) holder.getView(R.id.price);
        TextView discount = (TextView) holder.getView(R.id.discount);
        TextView zheshu = (TextView) holder.getView(R.id.zheshu);
        TextView tag = (TextView) holder.getView(R.id.tag);
        ImageView tag_icon = (ImageView) holder.getView(R.id.tag_icon);
        RelativeLayout tem_view = (RelativeLayout) holder.getView(R.id.tem_view);
        month.setText(item.getNum() + "个月");
        price.setText("￥" + item.getPrice());
        discount.setText(item.getDis_price() + "元");
        // The sale value is shown with the discount-rate suffix, so "9.5" reads as 9.5 followed by
        // that suffix.
        zheshu.setText(item.getSale() + "折");

        tem_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Price and sale are strings parsed only when tapped. Malformed or null text
                // throws NumberFormatException or NullPointerException at click time rather than
                // during binding. For example, "100" becomes 100.0 and "9.5" becomes 9.5.
                double gt_money = Double.parseDouble(item.getPrice());
                double zhekou = Double.parseDouble(item.getSale());
                Intent intent = new Intent();
                intent.putExtra("month", item.getNum());
                intent.putExtra("gt_money", gt_money);
                intent.putExtra("zhekou", zhekou);
                // This list always sends select 1 to the package screen.
                intent.putExtra("select", 1);
                ActivityUtils.push((Activity) context, OilCardPackageAct.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBean2.DataBean.OilIndexBean discountBean) {
        return R.layout.home_head_oid_item;
    }

    private HomeHeadOidAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(HomeHeadOidAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
