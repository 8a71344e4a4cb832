/*
 * Shows a list of booked entries as rows of my_yuyue_list_item, each with a rounded cover image, a
 * title and a status text, and reports a tap on any row to the caller by its position. All
 * displayed data comes from each item's getExpand() object. Item ids are the row positions. The
 * caller registers the tap callback through setOnItemClickListener, and the row's click handler
 * reads that field when the tap happens.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ZhiBouYuYueBean;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class AdapterYuYueZhiBou extends SuperBaseAdapter<ZhiBouYuYueBean.ContentBean.ListBean> {
    // 回调接口
    private OnItemClickListener onItemClickListener;

    Context context;
    public AdapterYuYueZhiBou(Context mContext, List<ZhiBouYuYueBean.ContentBean.ListBean> mDatas) {
        super(mContext, mDatas);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhiBouYuYueBean.ContentBean.ListBean item, int position) {
        LinearLayout item_view = holder.getView(R.id.item_view);
        ImageView iv_image = holder.getView(R.id.iv_image);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView spec_info = holder.getView(R.id.spec_info);
        TextView item_view1 = holder.getView(R.id.liji_guankan);
        // The cover goes through GlideRoundTransform with the context and 8 as its arguments; if
        // the load fails, the nodata_img mipmap is shown instead.
        Glide.with(context)
                .load(item.getExpand().getCover())
                .transform(new GlideRoundTransform(context, 8))
                .apply(new RequestOptions()
                        .error(R.mipmap.nodata_img))
                .into(iv_image);
        // Title and status text both come from getExpand(), so each item needs an expand object
        // for the row to bind.
        tv_title.setText(item.getExpand().getTitle());
        spec_info.setText(item.getExpand().getState_text());

        // The whole item_view is the tap target, and it reports the position captured when the row
        // was bound.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, ZhiBouYuYueBean.ContentBean.ListBean item) {
        return R.layout.my_yuyue_list_item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 暴露接口
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    // 回调方法
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
