/*
 * Binds each store row from a list of strings, where each string is used only as the store id for
 * navigation. Every row gets the same fixed name, the same bundled image with rounded corners and
 * the same two tags. initTag fills a tag adapter for the row's TagFlowLayout, and tapping a row
 * opens StoreDetailActivity. The store_lable field holds the tag layout of the most recently bound
 * row, so initTag always works on the row that convert is binding right now.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.store.activity.StoreDetailActivity;
import com.jalnolio.app.utils.ImgUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class OtherCollectAdapter extends SuperBaseAdapter<String> {
    /**
     * Typed as HomeStoreAdapter's listener; the setter stores it and convert does not call it.
     */
    private HomeStoreAdapter.OnItemClickListener onItemClickListener;
    /**
     * Shared by all rows; initTag empties and refills it on each bind, so it holds two tags after
     * any bind.
     */
    List<String> tagList = new ArrayList<>();
    /**
     * Overwritten on each bind; initTag reads it, so convert must assign it before calling
     * initTag.
     */
    private TagFlowLayout store_lable;
    Context context;
    public OtherCollectAdapter(Context context, List<String> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final String item, final int position) {
        TextView  store_name = (TextView)holder.getView(R.id.store_name);
        ImageView store_icon = (ImageView) holder.getView(R.id.store_icon);
        ImageView act_lable_icon = (ImageView) holder.getView(R.id.act_lable_icon);

        LinearLayout item_view = (LinearLayout)holder.getView(R.id.item_view);
        store_lable = (TagFlowLayout) holder.getView(R.id.store_lable);

        store_name.setText("拾忆餐厅");
        // Decodes the bundled bitmap again on every bind and passes it to ImgUtil.rectRoundBitmap
        // with 10 as the corner value.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.mipmap.fulichatu3);
        Drawable drawable = ImgUtil.rectRoundBitmap(context,bitmap, 10);
        store_icon.setImageDrawable(drawable);
        // Hides the activity badge on every row.
        act_lable_icon.setVisibility(View.GONE);
        initTag();

        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Sends the item string as the "store_id" extra, which the detail screen reads.
                intent.putExtra("store_id",item);
                // Casts the context to Activity, so the adapter must be created with an Activity
                // context, or the tap throws ClassCastException.
                ActivityUtils.push((Activity) context, StoreDetailActivity.class,intent);
            }
        });

    }
    /**
     * Rebuilds the tag list and gives the current row's TagFlowLayout a fresh TagAdapter over it.
     */
    private void initTag() {
        // Clearing first keeps the list at two entries; without it, each bind would append two
        // more tags.
        tagList.clear();
        tagList.add("餐饮类");
        tagList.add("夜宵");

        final LayoutInflater mInflater = LayoutInflater.from(context);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflates with store_lable as the parent but does not attach, so the flow layout
                // adds the view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.home_store_flowlayout_item, store_lable, false);
                if (tagList.size() > 0) {
                    tv.setText(tagList.get(position));
                }
                return tv;
            }
        };

        store_lable.setAdapter(tagAdapter);
        store_lable.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returning true consumes the tag tap, so tags react to no clicks.
                return true;
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.home_store_list_item;
    }

    public void setOnItemClickListener(HomeStoreAdapter.OnItemClickListener listener) {
        onItemClickListener= listener;
    }

    public  interface  OnItemClickListener {
        void onItemClick(int position);
    }
}
