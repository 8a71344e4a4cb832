/*
 * Binds a list of keyword items to rows of the search_hot_item layout, one keyword per row, and
 * passes a tap on a row to the OnItemClickListener set by the owner. A row holds no other data, so
 * the owner maps the reported position back to its own list.
 */
package com.jalnolio.app.view.activity.zhibou.zhuyemode.adpter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ZhiBouSearchListBean2;

import java.util.List;

public class AdapterHotSearch extends SuperBaseAdapter<ZhiBouSearchListBean2.ContentBean.ListBean> {

    Context context;
    private OnItemShouhouClickListener ononShouhouClickListener;
    private OnItemClickListener onItemClickListener;
    int intentType;
    int type;

    public AdapterHotSearch(Context context, List<ZhiBouSearchListBean2.ContentBean.ListBean> data) {
        super(context, data);
        this.context = context;

    }

    /**
     * Runs for each row as it is shown: it fills the name text with the item's keywords and
     * attaches a new click handler that holds this row's position.
     */
    @Override
    protected void convert(BaseViewHolder holder, ZhiBouSearchListBean2.ContentBean.ListBean item, final int position) {
        TextView name = holder.getView(R.id.name);
        name.setText(item.getKeywords());

        final LinearLayout item_view = holder.getView(R.id.item_view);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // The position reported is the one held when the row was bound, and
                    // setOnItemClickListener must be called before any row is tapped.
                    onItemClickListener.onItemClick(position);

            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, ZhiBouSearchListBean2.ContentBean.ListBean item) {
        return R.layout.search_hot_item;
    }

    public interface OnItemShouhouClickListener {
        void onShouhouClick(int position);
    }

    public void setOnShouhouClickListener(OnItemShouhouClickListener onShouhouClick) {
        this.ononShouhouClickListener = onShouhouClick;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
