/*
 * Binds a user's vouchers into list rows, showing title, spend threshold, expiry, amount and the
 * store the voucher is limited to. Each entry's voucher_state picks the action label, stamp icon
 * and text colours, and the action text always opens the shop's product list. Row views are
 * recycled through a holder kept in each view's tag.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyRewardBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.shoppingmall.activity.ShopProductListActivity;
import com.jalnolio.app.view.viewholder.MyReward_listview_item;

import java.util.List;

public class MyRewardAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<MyRewardBean.ResultBean.VoucherListBean> mData;
    private int type;

    /**
     * The list is kept as passed and must not be null, since getCount reads its size on every
     * call.
     */
    public MyRewardAdapter(Context context, List<MyRewardBean.ResultBean.VoucherListBean> mData, int type) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = mData;
        this.type = type;
    }

    @Override
    public int getCount() {

        return mData.size();
    }

    @Override
    public MyRewardBean.ResultBean.VoucherListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyReward_listview_item viewHolder = null;
        // A holder is built only for a new row; recycled rows get theirs back from the tag.
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(MyReward_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyReward_listview_item) convertView.getTag();
        }
        final MyRewardBean.ResultBean.VoucherListBean bean = mData.get(position);
        viewHolder.my_reward_listview_item_min_invest.setText(bean.getVoucher_title());
        // Texts are built around the raw values: a limit of 100 yields 满100元可用, and a price of 10
        // yields ￥10.
        viewHolder.my_reward_listview_item_min_due.setText("满" + bean.getVoucher_limit() + "元可用");
        viewHolder.my_reward_listview_item_expire_time.setText("有效日期至" + bean.getVoucher_end_date_text());
        viewHolder.my_reward_listview_item_amount.setText("￥" + bean.getVoucher_price());
        viewHolder.use_type.setText("限" + bean.getStore_name() + "店铺使用");

        // Set on every row whatever the voucher's state, this opens ShopProductListActivity with a
        // fixed title and type 2; the context must be an Activity.
        viewHolder.my_reward_listview_item_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", "精品热卖");
                intent.putExtra("type", 2);
                ActivityUtils.push((Activity) context, ShopProductListActivity.class,intent);
            }
        });

        // State 1 is usable, 2 used and 3 expired; any other value reads as unused. Each branch
        // sets icon visibility, the label and all four text colours, so a recycled row never keeps
        // the look of a voucher in another state.
        switch (bean.getVoucher_state()) {
            case 1:
                viewHolder.state_icon.setVisibility(View.GONE);
                viewHolder.my_reward_listview_item_type.setText("立即使用");
                viewHolder.my_reward_listview_item_type.setTextColor(context.getResources().getColor(R.color.color_0899FF));
                viewHolder.my_reward_listview_item_amount.setTextColor(context.getResources().getColor(R.color.color_FE5A59));
                viewHolder.my_reward_listview_item_min_due.setTextColor(context.getResources().getColor(R.color.color_FE5A59));
                viewHolder.my_reward_listview_item_min_invest.setTextColor(context.getResources().getColor(R.color.color_222222));
                break;
            case 2:
                viewHolder.state_icon.setVisibility(View.VISIBLE);
                // Here the stamp is applied as the view background, while state 3 sets the same
                // drawable as the image.
                viewHolder.state_icon.setBackgroundResource(R.mipmap.ysy_icon_yhq);
                viewHolder.my_reward_listview_item_type.setText("已使用");
                viewHolder.my_reward_listview_item_amount.setTextColor(context.getResources().getColor(R.color.color_999999));
                viewHolder.my_reward_listview_item_min_due.setTextColor(context.getResources().getColor(R.color.color_999999));
                viewHolder.my_reward_listview_item_type.setTextColor(context.getResources().getColor(R.color.color_999999));
                viewHolder.my_reward_listview_item_min_invest.setTextColor(context.getResources().getColor(R.color.color_666666));
                break;

            case 3:
                viewHolder.state_icon.setVisibility(View.VISIBLE);
                viewHolder.state_icon.setImageResource(R.mipmap.ysy_icon_yhq);
                viewHolder.my_reward_listview_item_type.setText("已过期");
                viewHolder.my_reward_listview_item_amount.setTextColor(context.getResources().getColor(R.color.color_999999));
                viewHolder.my_reward_listview_item_type.setTextColor(context.getResources().getColor(R.color.color_999999));
                viewHolder.my_reward_listview_item_min_due.setTextColor(context.getResources().getColor(R.color.color_999999));
                viewHolder.my_reward_listview_item_min_invest.setTextColor(context.getResources().getColor(R.color.color_666666));
                break;

            default:
                viewHolder.state_icon.setVisibility(View.GONE);
                // Unlike state 1, the fallback colours the action text with the amount colour
                // instead of color_0899FF.
                viewHolder.my_reward_listview_item_type.setText("未使用");
                viewHolder.my_reward_listview_item_amount.setTextColor(context.getResources().getColor(R.color.color_FE5A59));
                viewHolder.my_reward_listview_item_type.setTextColor(context.getResources().getColor(R.color.color_FE5A59));
                viewHolder.my_reward_listview_item_min_due.setTextColor(context.getResources().getColor(R.color.color_FE5A59));
                viewHolder.my_reward_listview_item_min_invest.setTextColor(context.getResources().getColor(R.color.color_222222));
                break;
        }


        return convertView;
    }

    //删除回调接口
    private onItemDeleteListener mOnItemDeleteListener;

    /**
     * Callback that reports a row position for deletion, registered through
     * setOnItemDeleteClickListener.
     */
    public interface onItemDeleteListener {
        void onDeleteClick(int position);
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }
}
