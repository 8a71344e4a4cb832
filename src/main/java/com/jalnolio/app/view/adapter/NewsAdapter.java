/*
 * Builds each row of a news list with a title, a creation time formatted to the minute, and a
 * rounded picture loaded by Glide. Tapping a row opens WebViewMarkAct. The intent carries a
 * details URL built from the item id, plus the item title, as extras.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.FindBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

/**
 * 资讯列表
 *
 */

public class NewsAdapter extends SuperBaseAdapter<FindBean.DataBean.NewsBean> {

    Context context;

    public NewsAdapter(Context context, List<FindBean.DataBean.NewsBean> data) {
        super(context, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, final FindBean.DataBean.NewsBean item, final int position) {
        TextView news_title = holder.getView(R.id.news_title);
        TextView news_intro_txt = holder.getView(R.id.news_intro_txt);


        ImageView news_img = holder.getView(R.id.news_img);
        LinearLayout item_view = holder.getView(R.id.item_view);


        if (item != null) {

            // create_time must be a numeric string, because Long.parseLong throws
            // NumberFormatException on null or non-digit text and binding stops there. The parsed
            // value is formatted by AppTools.timestampTotime with the pattern yyyy-MM-dd HH:mm.
            String totime = AppTools.timestampTotime(Long.parseLong(item.getCreate_time()), "yyyy-MM-dd HH:mm");

            news_title.setText(item.getTitle());
            // The intro text view shows the formatted time.
            news_intro_txt.setText(totime);

            // Glide applies GlideRoundTransform with the value 10 and shows nodata_img if loading
            // fails.
            Glide.with(context).load(item.getPic())
                    .transform(new GlideRoundTransform(context, 10))
                    .error(R.mipmap.nodata_img)
                    .into(news_img);


            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The target screen receives the url and title extras, and the item id is
                    // appended to the url as its id query parameter.
                    Intent intent = new Intent();
                    intent.putExtra("url", "https://api-host.example/find/news_details?id=" + item.getId());
                    intent.putExtra("title", item.getTitle());
                    // The cast requires the adapter to be created with an Activity context,
                    // otherwise the click throws ClassCastException.
                    ActivityUtils.push((Activity) context, WebViewMarkAct.class, intent);
                }
            });


        }

    }

    @Override
    protected int getItemViewLayoutId(int position, FindBean.DataBean.NewsBean item) {
        return R.layout.news_list_item;
    }


    public interface OnItemDeleteListener {
        void onDeleteClick(int position);
    }

    private OnItemDeleteListener onItemDeleteListener;

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }


}
