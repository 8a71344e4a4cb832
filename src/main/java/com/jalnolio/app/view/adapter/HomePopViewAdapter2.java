/*
 * Shows a list of strings as a numbered list, one row per string in the home_popview_list_item2
 * layout. convert writes the row number and the string. setOnItemClickListener only stores the
 * listener, and this adapter does not call it.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;

import java.util.ArrayList;
import java.util.List;

public class HomePopViewAdapter2 extends SuperBaseAdapter<String> {
    List<String> stringList=new ArrayList<>();
    Context context;
    private OnItemClickListener onItemClickListener;
    public HomePopViewAdapter2(final Context context, final List<String> data ) {
        super(context, data);
        this.context=context;

    }

    @Override
    protected void convert(final BaseViewHolder holder, final String item, final int position) {
        TextView pop_plan_title=(TextView)holder.getView(R.id.pop_plan_title);
        TextView num_txt=(TextView)holder.getView(R.id.num_txt);
        RelativeLayout view=(RelativeLayout)holder.getView(R.id.item_view);
        // Numbers start at 1: position 0 shows "1", position 4 shows "5".
        num_txt.setText((position+1)+"");
        pop_plan_title.setText(item);
    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.home_popview_list_item2;
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }


}
