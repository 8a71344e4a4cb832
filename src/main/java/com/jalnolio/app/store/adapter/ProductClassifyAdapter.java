/*
 * Lists classification rows backed by order-list entries, each with edit and delete actions.
 * convert sets the same name text on every row without reading the entry. It hooks the edit and
 * delete views to their own listeners, each given the row position. Callers register the listeners
 * through separate setters and decide what editing or deleting does.
 */
package com.jalnolio.app.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyOrderBean;

import java.util.List;

public class ProductClassifyAdapter extends SuperBaseAdapter<MyOrderBean.DataBean.ListsBean> {
    Context context;
    private OnItemClickListener onItemClickListener;
    OnItemEditClickListener onItemEditClickListener;
    OnItemDeleteClickListener onItemDeleteClickListener;
    public ProductClassifyAdapter(Context context, List<MyOrderBean.DataBean.ListsBean> lists) {
        super(context, lists);
        this.context = context;
    }

    @Override
    protected int getItemViewLayoutId(int position, MyOrderBean.DataBean.ListsBean sectionsBean) {
        // Every row uses the same layout, whatever the entry.
        return R.layout.store_product_classify_list_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOrderBean.DataBean.ListsBean data, int position) {
        TextView name = holder.getView(R.id.name);
        TextView edit = holder.getView(R.id.edit);
        TextView delete = holder.getView(R.id.delete);
        name.setText("彩妆类(20件)");

        // Listeners are read at tap time, so they may be set before or after the list is bound;
        // with none set the tap does nothing.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemEditClickListener!=null){
                    onItemEditClickListener.onEdit(position);
                }
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemDeleteClickListener!=null){
                    // The position is captured at bind time, so after entries are removed the rows
                    // must be rebound for later taps to report current positions.
                    onItemDeleteClickListener.onDelete(position);
                }
            }
        });

    }

    public interface OnItemDeleteClickListener {
        void onDelete(int position);
    }
    /**
     * Replaces only the delete listener; the edit and item slots are untouched.
     */
    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    public interface OnItemEditClickListener {
        void onEdit(int position);
    }

    /**
     * Replaces only the edit listener; null makes edit taps do nothing.
     */
    public void setOnItemEditClickListener(OnItemEditClickListener onItemEditClickListener) {
        this.onItemEditClickListener = onItemEditClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * Replaces any earlier item listener; it is independent of the edit and delete slots.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
