/*
 * Binds news messages for a SuperBaseAdapter, one xydt_item_view row each. A row shows an image
 * through Glide, falling back to loadfaild_img on error, plus the title, the description and the
 * creation time formatted from a timestamp. Tapping a row opens WebViewMarkAct with a details URL
 * built from the item id and with the title as extras. A delete listener can be stored through a
 * setter.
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
import com.jalnolio.app.bean.MessageBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.WebViewMarkAct;

import java.util.List;

public class MessageAdapter extends SuperBaseAdapter<MessageBean.DataBean>
{
    private OnItemDeleteListener onItemDeleteListener;
    Context context;
    public MessageAdapter(Context context, List<MessageBean.DataBean> data) {

        super(context, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder holder, MessageBean.DataBean item, int position){
        // The views are looked up before the null check, so a null item leaves the row's previous
        // content and click handler in place.
        TextView news_title = holder.getView(R.id.news_title);
        TextView news_time = holder.getView(R.id.news_time);
        ImageView news_img = holder.getView(R.id.news_img);
        TextView news_content = holder.getView(R.id.news_content);
        LinearLayout item_view= holder.getView(R.id.item_view);
        if (item != null) {
            Glide.with(context)
                    .load(item.getPic())
                    .error(R.mipmap.loadfaild_img)
                    .into(news_img);
            // create_time must be a numeric string; Long.parseLong throws NumberFormatException on
            // null or on text that is not digits.
            String totime = AppTools.timestampTotime(Long.parseLong(item.getCreate_time()), "yyyy-MM-dd HH:mm");
            news_title.setText(item.getTitle());
            news_content.setText(item.getDesc());
            news_time.setText(totime);
            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The item id is appended as a query parameter to a fixed base address.
                    intent.putExtra("url", "https://api.newsportal.example/"+"find/news_details?id=" + item.getId());
                    intent.putExtra("title", item.getTitle());
                    // The cast needs the adapter to be built with an Activity context; any other
                    // Context throws ClassCastException on click.
                    ActivityUtils.push((Activity) context, WebViewMarkAct.class, intent);

                }
            });
        }
    }
    @Override
    protected int getItemViewLayoutId(int position, MessageBean.DataBean item) {
        // Every item uses the same layout, whatever its position.
        return R.layout.xydt_item_view;
    }
    public  interface  OnItemDeleteListener{
        public  void onDeleteClick( int  position);
    }
    public  void setOnItemDeleteListener(OnItemDeleteListener  onItemDeleteListener) {
        this.onItemDeleteListener=onItemDeleteListener;
    }
}
