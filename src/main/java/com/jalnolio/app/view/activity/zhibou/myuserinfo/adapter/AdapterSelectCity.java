/*
 * Shows a list of city entries, each row a TextView holding the item's remark, and reports row
 * taps by position to a listener. The tap handler calls that listener without a null check, so
 * setOnItemClickListener must be called before any row can be tapped.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.UserSelectCityBean;

import java.util.List;

public class AdapterSelectCity extends SuperBaseAdapter<UserSelectCityBean.ResultBean.ListBean.ItemsBean> {

    /**
     * Receives the row position from each item_view tap. Only setOnItemClickListener assigns it.
     */
    private OnItemClickListener onItemClickListener;

    private OnItemShouhouClickListener ononShouhouClickListener;
    int intentType;
    Context context;
    int type;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public interface OnItemShouhouClickListener {
        void onShouhouClick(int pos);
    }

    public AdapterSelectCity(Context context, List<UserSelectCityBean.ResultBean.ListBean.ItemsBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserSelectCityBean.ResultBean.ListBean.ItemsBean item, final int position) {
        TextView name = (TextView) holder.getView(R.id.name);
        name.setText(item.getRemark());

        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, UserSelectCityBean.ResultBean.ListBean.ItemsBean item) {
        // Every row uses the same layout, so the holder always contains both the name view and the
        // item_view view.
        return R.layout.user_select_city;
    }

    public void setOnShouhouClickListener(OnItemShouhouClickListener onShouhouClick) {
        this.ononShouhouClickListener = onShouhouClick;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
