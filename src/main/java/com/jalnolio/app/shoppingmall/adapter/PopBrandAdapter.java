/*
 * Shows a list of strings, one title per row, and reports the tapped row's position to a
 * registered listener.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;

import java.util.ArrayList;
import java.util.List;

public class PopBrandAdapter extends SuperBaseAdapter<String> {
    List<String> data=new ArrayList<>();
    Context context;
    public PopBrandAdapter(Context context,List<String> data){
        super(context,data);
        this.context=context;
        this.data=data;

    }
    @Override
    protected void convert(BaseViewHolder holder, String item,final int position) {
        TextView title=holder.getView(R.id.title);
        LinearLayout item_view=holder.getView(R.id.item_view);
        title.setText(item);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }
    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.pop_brand_itemview;
    }
    /**
     * Callback that receives the adapter position of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * Null until setOnItemClickListener is called; each call replaces the previous listener.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
