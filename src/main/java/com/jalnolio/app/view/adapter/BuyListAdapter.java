/*
 * Backs a ListView of coupon rows. Each row shows a label and amount suffix chosen by the item's
 * type, a minimum term, a minimum investment and an expiry text. The field i holds the one
 * highlighted position. A tap on a row's button passes that row's position to the registered
 * onItemDeleteListener, which can then call setI and refresh the list.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.BuyListBean;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.viewholder.Buy_list_item;

import java.util.List;

public class BuyListAdapter extends BaseAdapter {
    private Context context;
    private List<BuyListBean.DataBean.ListBean> list;
    private LayoutInflater m_inflater;
    /**
     * Starts at -1, which matches no position, so no row is highlighted until setI is called.
     */
    int i = -1;// 选中的位置
    private onItemDeleteListener mOnItemDeleteListener;

    public BuyListAdapter(Context context, List<BuyListBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
        this.m_inflater = LayoutInflater.from(context);
    }
    public int getI() {
        return i;
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged for rows already on screen
     * to redraw.
     */
    public void setI(int i) {
        this.i = i;
    }
    @Override
    public int getCount() {
        return (list == null) ? 0 : list.size(); //返回数组的长度
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);//根据下标获取对应的集合数据
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Buy_list_item viewHolder;
        if (convertView == null) {
            // A holder is built only when there is no view to recycle, and the root view keeps it
            // as its tag, so a recycled view returns the same holder through getTag.
            viewHolder = ReflectUtils.injectViewHolder(Buy_list_item.class, LayoutInflater.from(context), null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Buy_list_item) convertView.getTag();
        }
        BuyListBean.DataBean.ListBean bean= list.get(position);
        Log.d(",,,,,,,",i+">>");
        // Types 1 and 3 get a ￥ suffix and type 2 a % suffix, e.g. type 2 with amount 1.5 shows
        // "1.5%". Any other type sets neither text, so a recycled row keeps its previous label and
        // amount.
        if(bean.getType()==1){
            viewHolder.buy_list_item_type.setText("红包券");
            viewHolder.buy_list_item_amount.setText(bean.getAmount()+"￥");
        }else if(bean.getType()==2){
            viewHolder.buy_list_item_type.setText("加息券");
            viewHolder.buy_list_item_amount.setText(bean.getAmount()+"%");
        }else if(bean.getType()==3){
            viewHolder.buy_list_item_type.setText("现金券");
            viewHolder.buy_list_item_amount.setText(bean.getAmount()+"￥");
        }

        viewHolder.buy_list_item_due.setText("期限≥"+bean.getMin_due()+"天");
        viewHolder.buy_list_item_money.setText("投资满"+bean.getMin_invest()+"可用");
        // Keeps the first ten characters of the expiry string; a shorter or null value throws
        // here.
        String data=bean.getExpire_time().substring(0,10);
        viewHolder.buy_list_item_time.setText(data);
        // Every bind repaints the button from i, so a reused view that was highlighted is reset
        // when it shows another position.
        if(position==i){
            viewHolder.buy_list_item_check.setBackgroundResource(R.mipmap.xuanze_hui);
            viewHolder.buy_list_item_check.setText("已选中");
        }else {

            viewHolder.buy_list_item_check.setBackgroundResource(R.mipmap.xuanze_bg);
            viewHolder.buy_list_item_check.setText("立即使用");
        }
        // A new listener is attached on each bind and captures this call's position; it expects
        // setOnItemDeleteClickListener to have been called before any tap.
        viewHolder.buy_list_item_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemDeleteListener.onDeleteClick(position);
            }
        });
        return convertView;
    }


    /**
     * 设置按钮点击接口回调
     */
    public void setOnItemDeleteClickListener(BuyListAdapter.onItemDeleteListener onItemDeleteListener) {
        mOnItemDeleteListener = onItemDeleteListener;
    }

    /**
     * 按钮点击时间监听接口
     */
    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }

}
