/*
 * Shows a list of entries as rows of zhibouliebiao_list_item, each with a rounded cover, a title,
 * a show time and a play-count line. A tap on a row starts ActivityZhiBouShuJu itself, sending the
 * entry's id as an extra, rather than calling a registered listener. Ids are row positions.
 * setOnItemClickListener stores a callback whose interface takes a position and an ImageView, and
 * convert does not call it.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ZhiBouLieBiaoBean1;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.ActivityZhiBouShuJu;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class AdapterZhiBouLieBiao extends SuperBaseAdapter<ZhiBouLieBiaoBean1.ContentBean> {
    // 回调接口
    private OnItemClickListener onItemClickListener;
    Context context;
    public AdapterZhiBouLieBiao(Context mContext, List<ZhiBouLieBiaoBean1.ContentBean> mDatas) {
        super(mContext, mDatas);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhiBouLieBiaoBean1.ContentBean item, int position) {
        LinearLayout item_view = holder.getView(R.id.item_view);
        ImageView iv_image = holder.getView(R.id.iv_image);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView spec_info = holder.getView(R.id.spec_info);
        TextView tv_boufang = holder.getView(R.id.tv_boufang);
        // The cover is loaded with GlideRoundTransform(context, 8), and the nodata_img mipmap is
        // the fallback when loading fails.
        Glide.with(context)
                .load(item.getCover())
                .transform(new GlideRoundTransform(context, 8))
                .apply(new RequestOptions()
                        .error(R.mipmap.nodata_img))
                .into(iv_image);
        tv_title.setText(item.getTitle());
        spec_info.setText(item.getShow_time());
        // The play count is placed between the two fixed labels with no scaling; for example, a
        // play_num of 12 shows as 播放量12万.
        tv_boufang.setText("播放量"+item.getPlay_num()+"万");


        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent names no target class here; the class to open is handed separately to
                // ActivityUtils.push.
                Intent mIntent=new Intent();
                // String concatenation turns the id into text, so a numeric id 57 is sent as the
                // String extra "57" under the key live_id.
                mIntent.putExtra("live_id",""+item.getId());
                // The stored context is cast to Activity, so the adapter has to be built with an
                // Activity context for this tap to start ActivityZhiBouShuJu.
                ActivityUtils.push((Activity) context, ActivityZhiBouShuJu.class, mIntent);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, ZhiBouLieBiaoBean1.ContentBean item) {
        return R.layout.zhibouliebiao_list_item;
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
        void onItemClick(int position,ImageView imageView);
    }
}
