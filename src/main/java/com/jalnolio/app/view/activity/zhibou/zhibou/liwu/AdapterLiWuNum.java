/*
 * Binds GiftNumDataBean.ContentBean entries into gift_num_item rows. convert writes only the row's
 * 1-based rank into iv_paiwei, and every row uses the same layout. The two setters store click
 * callbacks, and each callback interface receives a position.
 */
package com.jalnolio.app.view.activity.zhibou.zhibou.liwu;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GiftNumDataBean;

import java.util.List;

public class AdapterLiWuNum extends SuperBaseAdapter<GiftNumDataBean.ContentBean> {
    private AdapterLiWuNum.OnItemClickListener onItemClickListener;
    private AdapterLiWuNum.OnItemShouhouClickListener ononShouhouClickListener;
    Context context;
    int type;
    int intentType;
    public AdapterLiWuNum(Context context, List<GiftNumDataBean.ContentBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * It looks up the head, title, count and image views of the row, but writes text only to the
     * rank view.
     */
    @Override
    protected void convert(BaseViewHolder holder, GiftNumDataBean.ContentBean item, final int position) {
        LinearLayout ll_head = holder.getView(R.id.lliv_image);
        TextView iv_paiwei=holder.getView(R.id.iv_paiwei);
        TextView tv_title=holder.getView(R.id.tv_title);
        TextView tv_boufang=holder.getView(R.id.tv_boufang);
        ImageView head_icon1=holder.getView(R.id.head_icon1);
        // The addition runs before the concatenation, so position 0 shows "1" and position 9 shows
        // "10".
        iv_paiwei.setText(position+1+"");

    }

    @Override
    protected int getItemViewLayoutId(int position, GiftNumDataBean.ContentBean item) {
        // The layout does not depend on position or item.
        return R.layout.gift_num_item;
    }

    public void setOnShouhouClickListener(AdapterLiWuNum.OnItemShouhouClickListener onShouhouClick) {
        this.ononShouhouClickListener = onShouhouClick;
    }

    /**
     * 设置点击事件
     *
     * @param listener
     */
    public void setOnItemClickListener(AdapterLiWuNum.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The callback receives a position index.
     */
    public static interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static interface OnItemShouhouClickListener {
        void onShouhouClick(int position);
    }

}
