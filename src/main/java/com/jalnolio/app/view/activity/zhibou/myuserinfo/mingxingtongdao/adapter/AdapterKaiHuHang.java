/*
 * Lists selectable entries by name, one text row each. A tap on a row is forwarded to the
 * registered item-click listener with that row's position.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.AddHankKaiHuBean;

import java.util.List;

public class AdapterKaiHuHang extends SuperBaseAdapter<AddHankKaiHuBean.ContentBean> {

    Context context;
    private OnItemClickListener onItemClickListener;
    private AdapterKaiHuHang.OnItemShouhouClickListener ononShouhouClickListener;
    int intentType;
    int type;

    public AdapterKaiHuHang(Context context, List<AddHankKaiHuBean.ContentBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AddHankKaiHuBean.ContentBean data, final int position) {

        TextView name = (TextView) holder.getView(R.id.name);
        // Shows only the entry's name; no other field of the bean is read.
        name.setText(data.getName());

        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        // The listener is replaced on each bind, so position is always the one this row was last
        // bound with. setOnItemClickListener must be called first, because the listener is invoked
        // unchecked.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, AddHankKaiHuBean.ContentBean item) {
        // Every entry uses the same selection row layout.
        return R.layout.yinhang_item_select;
    }

    public interface OnItemShouhouClickListener {
        void onShouhouClick(int pos);
    }

    public void setOnShouhouClickListener(AdapterKaiHuHang.OnItemShouhouClickListener onShouhouClick) {
        this.ononShouhouClickListener = onShouhouClick;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Sets the listener that receives row taps. A second call replaces the first.
     */
    public void setOnItemClickListener(AdapterKaiHuHang.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


}
