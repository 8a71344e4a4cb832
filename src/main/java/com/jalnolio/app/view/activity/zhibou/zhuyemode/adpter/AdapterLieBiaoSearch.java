/*
 * Shows search result items as rows of the search_hot_item layout, each row showing the item's
 * name, and navigates from the adapter itself when a row is tapped. The Context given to the
 * constructor is kept and later used as the Activity that starts ActivityMingXingZhuYe, so the
 * click path depends on that Context.
 */
package com.jalnolio.app.view.activity.zhibou.zhuyemode.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ZhiBouSearchListBean3;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.ActivityMingXingZhuYe;

import java.util.List;

public class AdapterLieBiaoSearch extends SuperBaseAdapter<ZhiBouSearchListBean3.ContentBean.ListBean> {

    Context context;
    private OnItemShouhouClickListener ononShouhouClickListener;
    private OnItemClickListener onItemClickListener;
    int intentType;
    int type;

    public AdapterLieBiaoSearch(Context context, List<ZhiBouSearchListBean3.ContentBean.ListBean> data) {
        super(context, data);
        this.context = context;

    }

    /**
     * Called for each row: it sets the name and attaches a click handler that reads the bound
     * item's id at the moment of the tap.
     */
    @Override
    protected void convert(BaseViewHolder holder, ZhiBouSearchListBean3.ContentBean.ListBean item, final int position) {
        TextView name = holder.getView(R.id.name);
        name.setText(item.getName());

        final LinearLayout item_view = holder.getView(R.id.item_view);
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is the only extra on the Intent and goes under the store_id key, which is
                // where the opened screen finds it.
                Intent intent = new Intent();
                intent.putExtra("store_id", item.getId());
                // The cast requires the constructor's Context to be an Activity, and any other
                // Context makes this tap throw ClassCastException.
                ActivityUtils.push((Activity) context, ActivityMingXingZhuYe.class, intent);

            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, ZhiBouSearchListBean3.ContentBean.ListBean item) {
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
