/*
 * Shows a list of booked entries as rows of my_yuyue_list_item1, each with a rounded cover, a
 * title, a weekday text and a date text, and reports a tap on any row to the caller by its
 * position. All shown values come from each item's getExpand() object. Item ids are the row
 * positions. The tap callback is registered through setOnItemClickListener and is read from the
 * field at click time.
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

public class AdapterYuYueZhiBou1 extends SuperBaseAdapter<ZhiBouYuYueBean.ContentBean.ListBean> {
    // 回调接口
    private OnItemClickListener onItemClickListener;
    Context context;
    public AdapterYuYueZhiBou1(Context mContext, List<ZhiBouYuYueBean.ContentBean.ListBean> mDatas) {
        super(mContext, mDatas);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhiBouYuYueBean.ContentBean.ListBean item, int position) {
        LinearLayout item_view = holder.getView(R.id.item_view);
        ImageView iv_image = holder.getView(R.id.iv_image);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView spec_info = holder.getView(R.id.spec_info);
        TextView spec_info1 = holder.getView(R.id.spec_info1);
        // GlideRoundTransform gets the context and 8; a failed load shows the nodata_img mipmap in
        // place of the cover.
        Glide.with(context)
                .load(item.getExpand().getCover())
                .transform(new GlideRoundTransform(context, 8))
                .apply(new RequestOptions()
                        .error(R.mipmap.nodata_img))
                .into(iv_image);
        tv_title.setText(item.getExpand().getTitle());
        // The week and the date go into two separate text views, spec_info and spec_info1, and
        // both are read from getExpand() just like the title.
        spec_info.setText(item.getExpand().getWeek());
        spec_info1.setText(item.getExpand().getDate());

        // A tap anywhere on item_view reports the position captured when this row was bound.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, ZhiBouYuYueBean.ContentBean.ListBean item) {
        return R.layout.my_yuyue_list_item1;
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
