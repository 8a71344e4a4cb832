/*
 * Shows MsgBean messages in a SuperBaseAdapter list, each row holding the message text and its
 * creation time. convert is called per row: it fills the two TextViews and attaches a click
 * handler that forwards the row position to the listener set by setOnItemClickListener. Every row
 * uses the same layout, home_popview_list_item.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HomeBean2;
import com.jalnolio.app.utils.AppTools;

import java.util.ArrayList;
import java.util.List;

public class HomePopViewAdapter extends SuperBaseAdapter<HomeBean2.DataBean.MsgBean> {
    List<String> stringList=new ArrayList<>();
    Context context;
    private OnItemClickListener onItemClickListener;
    public HomePopViewAdapter(final Context context, final List<HomeBean2.DataBean.MsgBean> data ) {
        super(context, data);
        this.context=context;

    }

    @Override
    protected void convert(final BaseViewHolder holder, final HomeBean2.DataBean.MsgBean item, final int position) {
        TextView pop_plan_title=(TextView)holder.getView(R.id.pop_plan_title);
        TextView pop_plan_time=(TextView)holder.getView(R.id.pop_plan_time);
        RelativeLayout item_view=(RelativeLayout)holder.getView(R.id.item_view);
        pop_plan_title.setText(item.getMsg());
        // create_time arrives as a digit string and is parsed to a long; a non-numeric value
        // throws NumberFormatException. The result is formatted as month-day hour:minute.
        String totime= AppTools.timestampTotime(Long.parseLong(item.getCreate_time()),"MM-dd HH:mm");
        pop_plan_time.setText(totime);

        // A new handler is attached on every bind, replacing the one a recycled view had, and it
        // carries the position the row had when it was bound.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing until a listener has been set.
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBean2.DataBean.MsgBean item) {
        return R.layout.home_popview_list_item;
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }


}
