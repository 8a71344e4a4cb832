/*
 * Displays a list of image URLs through SuperBaseAdapter, one per img_item_view row. Tapping an
 * image reports its position to an optional listener.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class HomeHeadShopSelectAdapter extends SuperBaseAdapter<String> {
    Context context;

    public HomeHeadShopSelectAdapter(Context context, List<String> lists) {
        super(context, lists);
        this.context = context;
    }

    @Override
    protected void convert(com.superrecycleview.superlibrary.adapter.BaseViewHolder holder,

                           final String item, final int position) {
        ImageView news_img = (ImageView) holder.getView(R.id.news_img);
        // Each URL is loaded with corners rounded to a radius of 5. A failed load shows the
        // load-failed placeholder.
        Glide.with(context).load(item).transform(new GlideRoundTransform(context, 5)).error(R.mipmap.loadfaild_img).into(news_img);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) news_img.getLayoutParams();
        news_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a registered listener, taps do nothing. The reported position is the one
                // captured at bind time.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, String newsImgBean) {
        return R.layout.img_item_view;
    }

    private HomeHeadShopSelectAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(HomeHeadShopSelectAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
