/*
 * Shows IntegralShopBean list entries in a ListView through the classic BaseAdapter pattern. A
 * row's views come from the integral_shop_listview_item holder, which ReflectUtils builds for a
 * new row and which is stored in the row's tag for reuse. getView then writes type, amount,
 * expected gain, validity days, minimum investment and the points cost from the entry's category
 * and values.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.bean.IntegralShopBean;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.viewholder.integral_shop_listview_item;

import java.util.List;

public class IntegralShopAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<IntegralShopBean.DataBean.ListBean> mData;
    private int status;
    public IntegralShopAdapter(Context context, List<IntegralShopBean.DataBean.ListBean> mData){
        inflater = LayoutInflater.from(context);
        this.context=context;
        this.mData=mData;
    }

    @Override
    public int getCount() {
        // Unlike a null-guarded count, mData must not be null here or getCount throws
        // NullPointerException.
        return mData.size();
    }

    @Override
    public IntegralShopBean.DataBean.ListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        integral_shop_listview_item viewHolder = null;

        // A new row builds its holder and stores it as the view's tag; a recycled convertView gets
        // its holder back from that tag, which only works if every row came from this branch.
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(integral_shop_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (integral_shop_listview_item) convertView.getTag();
        }

        IntegralShopBean.DataBean.ListBean bean=mData.get(position);
        // Category 1 shows the value in yuan and category 2 as a percent; for example, category 2
        // with value 5 shows 5% in both count and expect_add. Any other category sets only the
        // type text, so count and expect_add keep what a recycled row last held.
        if(bean.getCategory()==1){
            viewHolder.type.setText("红包券");
            viewHolder.count.setText(bean.getValue()+"元");
            viewHolder.expect_add.setText("预期收益增加"+bean.getValue()+"元");
        }else if(bean.getCategory()==2){
            viewHolder.type.setText("加息券");
            viewHolder.count.setText(bean.getValue()+"%");
            viewHolder.expect_add.setText("预期收益增加"+bean.getValue()+"%");
        }else {
            viewHolder.type.setText("实物");
        }

        // These three lines run for every category; for example, day 30 gives a validity of 30
        // days, and integral 200 gives 200 followed by the points suffix.
        viewHolder.duration.setText("有效期"+bean.getDay()+"天");
        viewHolder.need_money.setText("满"+bean.getMin_invest()+"以上可以使用");
        viewHolder.need_integral_txt.setText(bean.getIntegral()+"分");

        return convertView;
    }
}
