/*
 * Shows bill entries, one row each, with the entry's resource type text, its creation time and its
 * amount prefixed by ￥. Every row uses one layout and has an id equal to its position. Callers can
 * store a click listener through setOnItemClickListener.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ZhangDanShuJuBean;

import java.util.List;

public class ZhangDanMingXiAdapter extends SuperBaseAdapter<ZhangDanShuJuBean.ContentBean.ListBean> {

    /**
     * Holds a listener that takes a row position and an ImageView. Only setOnItemClickListener
     * assigns it.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int pos, ImageView imageView);
    }
    Context context;

    public ZhangDanMingXiAdapter(Context context, List<ZhangDanShuJuBean.ContentBean.ListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhangDanShuJuBean.ContentBean.ListBean item, int position) {
        TextView order_num = (TextView) holder.getView(R.id.order_num);
        TextView time = (TextView) holder.getView(R.id.time);
        TextView balance_txt = (TextView) holder.getView(R.id.balance_txt);

        // The item's values are written to the views as they are, with no formatting of the time
        // string.
        order_num.setText(item.getResource_type_text());
        time.setText(item.getCreated_at());
        // The amount is joined to "￥" by string concatenation. A num of 25 shows as ￥25, and a
        // null num shows as ￥null.
        balance_txt.setText("￥"+item.getNum());
    }

    @Override
    protected int getItemViewLayoutId(int position, ZhangDanShuJuBean.ContentBean.ListBean item) {
        return R.layout.zhangdan_shuju_list_item;
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id means row 3 always has id 3, whichever entry is shown
        // there.
        return position;
    }

    /**
     * ITEM点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
