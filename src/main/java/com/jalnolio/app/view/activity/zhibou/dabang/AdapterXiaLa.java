/*
 * Shows a list of DaBangTypeBean names as selectable dapang_xiala_item rows. The row at
 * selectPostion gets the xian_dabang2 background and its own text color, and the others get
 * xian_dabang1. Clicking a row moves the selection there, and then calls notifyDataSetChanged so
 * every row rebinds with the new highlight. After that, it passes the position to the listener set
 * through setOnItemClickListener.
 */
package com.jalnolio.app.view.activity.zhibou.dabang;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.DaBangTypeBean;

import java.util.List;

public class AdapterXiaLa extends SuperBaseAdapter<DaBangTypeBean.ContentBean> {
    Context context;
    /**
     * The constructor always overwrites this default, so the starting selection is the one the
     * caller passes in.
     */
    private int selectPostion = 1;

    public AdapterXiaLa(Context context, List<DaBangTypeBean.ContentBean> data,int xialaPosition) {
        super(context, data);
        this.context = context;
        // Zero-based: passing 0 highlights the first name.
        selectPostion =xialaPosition;
    }

    @Override
    protected int getItemViewLayoutId(int position, DaBangTypeBean.ContentBean item) {
        return R.layout.dapang_xiala_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, DaBangTypeBean.ContentBean item, int position) {
        TextView name = holder.getView(R.id.name);
        name.setText(item.getName());
        // Both branches set background and color, because a recycled holder may still show the
        // other state.
        if(selectPostion == position){
            name.setBackgroundResource(R.drawable.xian_dabang2);
            name.setTextColor(context.getResources().getColor(R.color.color_C452FF));
        }else {
            name.setBackgroundResource(R.drawable.xian_dabang1);
            name.setTextColor(context.getResources().getColor(R.color.color_78728C));

        }
        LinearLayout item_view = holder.getView(R.id.item_view);
        // Captures this bind's position; each rebind attaches a fresh listener.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPostion=position;
                // Rebinds all rows, clearing the old highlight and drawing the new one.
                notifyDataSetChanged();
                // Called after the selection changes, so the listener sees the new selection; it
                // must be set before any click.
                onItemClickListener.onItemClick(position);

            }
        });





    }

    private OnItemShouhouClickListener ononShouhouClickListener;
    public void setOnShouhouClickListener(OnItemShouhouClickListener onShouhouClick) {
        this.ononShouhouClickListener = onShouhouClick;
    }
    public interface OnItemShouhouClickListener{
        void onShouhouClick(int position);
    }



    private AdapterXiaLa.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AdapterXiaLa.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position);

    }

}
