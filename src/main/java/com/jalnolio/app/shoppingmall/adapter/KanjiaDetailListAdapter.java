/*
 * Lists the helpers in a bargaining record. Each row shows a helper's avatar and name, plus the
 * amount they cut after a fixed label and the ￥ sign. Rows are display-only: binding reads three
 * fields from each log entry and loads the avatar through Glide.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.KanjiaDetaiListBean;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class KanjiaDetailListAdapter extends SuperBaseAdapter<KanjiaDetaiListBean.ResultBean.BargainlogListBean> {
    Context context;
    private OnItemClickListener onItemClickListener;

    public KanjiaDetailListAdapter(Context context, List<KanjiaDetaiListBean.ResultBean.BargainlogListBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, KanjiaDetaiListBean.ResultBean.BargainlogListBean item, int position) {
        ImageView user_icon = (ImageView) holder.getView(R.id.user_icon);
        TextView user_name = (TextView) holder.getView(R.id.user_name);
        TextView price = (TextView) holder.getView(R.id.price);
        // The avatar goes through GlideRoundTransform with argument 50 and falls back to
        // default_user_icon when the load fails.
        Glide.with(context).load(item.getPbargainlog_member_avatar()).transform(new GlideRoundTransform(context, 50)).error(R.mipmap.default_user_icon).into(user_icon);
        user_name.setText(item.getPbargainlog_member_name());
        // A price of "3.50" shows as the fixed label followed by ￥3.50.
        price.setText("帮砍￥" + item.getPbargainlog_price());

    }

    @Override
    protected int getItemViewLayoutId(int position, KanjiaDetaiListBean.ResultBean.BargainlogListBean item) {
        return R.layout.kanjia_detail_list_item;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
