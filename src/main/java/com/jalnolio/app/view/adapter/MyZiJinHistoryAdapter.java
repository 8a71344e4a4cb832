/*
 * Feeds a ListView with capital records, one row per list entry, and reuses row views through the
 * view-holder pattern. getView creates or recycles a holder built by
 * ReflectUtils.injectViewHolder. It then fills the time, and picks a title, status text and icon
 * from the record type. Last it shows the amount with a 元 suffix.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.CapitalRecordBean;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.viewholder.MyZiJinHistory_listview_item;

import java.util.List;

/**
 *资金记录
 */
public class MyZiJinHistoryAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, so edits to the caller's list appear after notifyDataSetChanged. It must
     * not be null, because getCount calls size on it.
     */
    private List<CapitalRecordBean.DataBean.ListBean> mData;
    private int status;


    public MyZiJinHistoryAdapter(Context context, List<CapitalRecordBean.DataBean.ListBean> mData) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = mData;
    }


    @Override
    public int getCount() {

        return mData.size();
    }

    @Override
    public CapitalRecordBean.DataBean.ListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MyZiJinHistory_listview_item viewHolder;
        // A new row is built only when the ListView has no view to recycle. The holder is stored
        // as the view's tag so later calls can reuse it without looking the views up again.
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(MyZiJinHistory_listview_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            // Every view this method returns was created in the branch above with its holder as
            // tag, so the cast holds for recycled views.
            viewHolder = (MyZiJinHistory_listview_item) convertView.getTag();
        }

       CapitalRecordBean.DataBean.ListBean data=mData.get(position);
       viewHolder.account_zijin_time.setText(data.getAddTime());

        // Type 0 is a purchase and type 1 a top-up. Any other value, including an unexpected one,
        // is shown as a withdrawal.
        int type=data.getType();
         if(type==0){
            viewHolder.account_zijin_title.setText("购买产品");
            viewHolder.account_zijin_state.setText("购买成功");
            viewHolder.state_img.setImageResource(R.mipmap.goumai_icon);
        }else if (type==1){
          viewHolder.account_zijin_title.setText("充值");
          viewHolder.account_zijin_state.setText("充值成功");
             viewHolder.state_img.setImageResource(R.mipmap.chongzhi_icon);
        }else{
             viewHolder.account_zijin_title.setText("提现");
             viewHolder.account_zijin_state.setText("提现成功");
             viewHolder.state_img.setImageResource(R.mipmap.tixian_icon);
         }

        // Both branches format the amount the same way. A negative value gets its minus sign from
        // the number's own string form before 元 is appended.
        if(data.getValue()<0){
            viewHolder.account_zijin_amount_txt.setText(data.getValue()+"元");

        }else{
            viewHolder.account_zijin_amount_txt.setText(data.getValue()+"元");
        }



        return convertView;
    }
}
