/*
 * Shows a user's fuel cards in a SuperBaseAdapter list that uses one item layout. convert fills in
 * the name and card number and picks a background by card type. It loads the card icon with Glide
 * and wires the delete button and the row to two optional callbacks, passing them the row
 * position. The callbacks are set through setters and read only when a click happens, so they can
 * be registered before or after rows are bound.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyPersonalInfo;

import java.util.List;

public class MyOidCardListAdapter extends SuperBaseAdapter<MyPersonalInfo.DataBean.FuelcardBean> {
    Context context;
    public MyOidCardListAdapter(Context context, List<MyPersonalInfo.DataBean.FuelcardBean> data) {
        super(context, data);
        this.context =context;
    }
    @Override
    protected void convert(BaseViewHolder holder, MyPersonalInfo.DataBean.FuelcardBean item, final int position) {
        TextView oid_card_name =holder.getView(R.id.oid_card_name);
        TextView oid_card_num =holder.getView(R.id.oid_card_num);
        TextView iv_delete =holder.getView(R.id.iv_delete);
        ImageView oid_card_icon =holder.getView(R.id.oid_card_icon);
        RelativeLayout item_view =holder.getView(R.id.item_view);
        oid_card_name.setText(item.getName());
        oid_card_num.setText(item.getCardno());
        // Type 1 gets the first background. Every other type, including 0, gets the second one.
        if(item.getType()==1){
            item_view.setBackgroundResource(R.mipmap.my_oilcard_bg);
        }else {
            item_view.setBackgroundResource(R.mipmap.my_oilcard_bg2);
        }
        // Glide loads the picture asynchronously and ties the request to the given context's
        // lifecycle.
        Glide.with(context).load(item.getPic()).into(oid_card_icon);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setDelectListener is called, a tap on delete does nothing.
                if(delectListener!=null){
                    delectListener.onItemDelectClick(position);
                }
            }
        });
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, MyPersonalInfo.DataBean.FuelcardBean item) {
        return R.layout.oilcard_list_item;
    }


    /**
     * Receives the position that was captured when the row was bound, so the host can remove that
     * entry from the list.
     */
    public interface OnItemDelectListener {
        public abstract void onItemDelectClick(int index);
    }
    private OnItemDelectListener delectListener;
    public void setDelectListener(OnItemDelectListener  delectListener) {
        this.delectListener = delectListener;
    }
    /**
     * Receives the row position when the card area is tapped. A tap is ignored while no listener
     * is set.
     */
    public interface OnItemClickListener {
        public abstract void onItemClick(int index);
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener  onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
