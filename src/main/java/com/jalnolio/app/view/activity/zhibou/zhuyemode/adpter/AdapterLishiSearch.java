/*
 * Binds SearchBean keywords to rows of the sear_lishi_item layout, where each row has two tap
 * targets: the row body and a delete icon. A tap on the body goes to OnItemClickListener and a tap
 * on the icon goes to OnItemShouhouClickListener, and both receive only the row position. Removing
 * the entry and refreshing the list is left to the owner.
 */
package com.jalnolio.app.view.activity.zhibou.zhuyemode.adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.SearchBean;

import java.util.List;

public class AdapterLishiSearch extends SuperBaseAdapter<SearchBean> {

    Context context;
    private OnItemShouhouClickListener ononShouhouClickListener;
    private OnItemClickListener onItemClickListener;
    int intentType;
    int type;

    public AdapterLishiSearch(Context context, List<SearchBean> data) {
        super(context, data);
        this.context = context;

    }

    /**
     * Both handlers hold the position from bind time, so after the owner removes an item it must
     * notify the adapter, so that the rows below are bound again with their new positions.
     */
    @Override
    protected void convert(BaseViewHolder holder, SearchBean item, final int position) {
        TextView name = holder.getView(R.id.name);
        name.setText(item.getKeywords());

        final LinearLayout item_view = holder.getView(R.id.item_view);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onItemClickListener.onItemClick(position);

            }
        });

        ImageView iv_delect = holder.getView(R.id.iv_delect);
        iv_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete icon does nothing by itself and only reports the position, so
                // setOnShouhouClickListener must have been called before the icon is tapped.
                ononShouhouClickListener.onShouhouClick(position);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, SearchBean item) {
        return R.layout.sear_lishi_item;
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
