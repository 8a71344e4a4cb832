/*
 * Renders the goods of one refund entry as rows of the tuikuan_list_child_item layout. For each
 * item, convert loads the goods image with rounded corners into the row's icon. It also wires the
 * row so that a tap reports its position to the listener set through setOnItemClickListener.
 */
package com.jalnolio.app.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.mine.tuikuan.bean.TuiKuanListBean;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class TuiKuanChildAdapter extends SuperBaseAdapter<TuiKuanListBean.ResultBean.RefundListBean.GoodsListBean> {


    Context context;
    int refund_id;
    public TuiKuanChildAdapter(Context context, List<TuiKuanListBean.ResultBean.RefundListBean.GoodsListBean> data, int refund_id) {
        super(context, data);
        this.context=context;
        this.refund_id=refund_id;
    }

    @Override
    protected void convert(BaseViewHolder holder, TuiKuanListBean.ResultBean.RefundListBean.GoodsListBean item, int position) {

        ImageView product_icon=(ImageView)holder.getView(R.id.product_icon);
        LinearLayout item_view=(LinearLayout)holder.getView(R.id.order_item_view);

        // The image is rounded by GlideRoundTransform with 3 as its argument. A failed load shows
        // the nodata_img mipmap instead.
        Glide.with(context).load(item.getGoods_img_480()).transform(new GlideRoundTransform(context,3)).error(R.mipmap.nodata_img).into(product_icon);

        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored. The position reported is the one
                // captured when the row was bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, TuiKuanListBean.ResultBean.RefundListBean.GoodsListBean item) {
        return R.layout.tuikuan_list_child_item;
    }
    private TuiKuanChildAdapter.OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(TuiKuanChildAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int i);
    }


}
